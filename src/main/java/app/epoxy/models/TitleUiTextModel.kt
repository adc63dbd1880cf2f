/*
 * Epoxy model for a title row whose text is a UiText. It also controls an optional divider and a
 * top padding that falls back to the global top margin. bind works through TitleUiTextHolder,
 * which inflates the binding with TitleUiTextBinder.
 */
package app.epoxy.models

import com.veltelio.uniwell.R

import android.view.View
import app.base.UiText
import app.epoxy.ViewBindingHolder
import app.ui.binding.VAdapterTitleUiTextBinding
import app.ui2.setUiText
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class TitleUiTextModel : EpoxyModelWithHolder<TitleUiTextModel.TitleUiTextHolder>() {

    @EpoxyAttribute
    open lateinit var title: UiText

    @EpoxyAttribute
    open var showDivider: Boolean = false

    /**
     * Holds a dimension resource id. DoNotHash keeps changes to it alone from making the model
     * look changed to Epoxy's diffing.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    open var paddingTop: Int = -1

    override fun getDefaultLayout() = R.layout.title_text_constr

    override fun bind(holder: TitleUiTextHolder) {
        holder.binding.apply {
            // Start and end padding are forced to zero. The top is the given dimension when
            // paddingTop is positive, and global_top_margin otherwise. The bottom is kept.
            root.setPadding(0,
                if (paddingTop > 0) root.resources.getDimensionPixelSize(paddingTop) else root.resources.getDimensionPixelSize(R.dimen.global_top_margin),
                0, root.paddingBottom)

            // The UiText is handed to the setUiText extension, which puts it on the view.
            titleView.setUiText(title)
            dividerView.visibility = if (showDivider) View.VISIBLE else View.GONE
        }
    }

    class TitleUiTextHolder : ViewBindingHolder<VAdapterTitleUiTextBinding>(TitleUiTextBinder)

    object TitleUiTextBinder : (View) -> VAdapterTitleUiTextBinding {
        override fun invoke(view: View) = VAdapterTitleUiTextBinding.bind(view)
    }
}

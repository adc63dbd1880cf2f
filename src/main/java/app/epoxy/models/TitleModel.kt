/*
 * Epoxy model for a section title row with an optional divider. The text comes either from a
 * string resource or from a literal string. Top padding comes from a dimension resource or falls
 * back to the global top margin, and side padding is optional. bind works through TitleHolder,
 * which inflates the binding with TitleBinder.
 */
package app.epoxy.models

import com.veltelio.uniwell.R

import android.view.View
import app.epoxy.ViewBindingHolder
import app.ui.binding.VAdapterTitleBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class TitleModel : EpoxyModelWithHolder<TitleModel.TitleHolder>() {

    @EpoxyAttribute
    open lateinit var title: String

    @EpoxyAttribute
    open var titleRes: Int = 0

    @EpoxyAttribute
    open var useOwnPadding: Boolean = false

    @EpoxyAttribute
    open var showDivider: Boolean = false

    /**
     * Holds a dimension resource id. Any value of 0 or below, including the default -1, selects
     * global_top_margin instead.
     */
    @EpoxyAttribute
    open var paddingTop: Int = -1

    override fun getDefaultLayout() = R.layout.divider_title

    override fun bind(holder: TitleHolder) {
        holder.binding.apply {
            val paddingStart = if (useOwnPadding) root.resources.getDimensionPixelSize(R.dimen.global_side_padding) else 0

            // The top padding is never left at the layout's value: it is either the given
            // dimension or global_top_margin. Start and end follow useOwnPadding, and the bottom
            // is kept.
            root.setPadding(paddingStart, if (paddingTop > 0) root.resources.getDimensionPixelSize(paddingTop) else root.resources.getDimensionPixelSize(R.dimen.global_top_margin),
                paddingStart, root.paddingBottom)

            // titleRes wins whenever it is positive. With the default 0, or the -1 set by
            // TitleEpoxyModel_, the literal title is shown.
            titleText.text = if (titleRes > 0) root.context.getString(titleRes) else title
            dividerView.visibility = if (showDivider) View.VISIBLE else View.GONE
        }
    }

    class TitleHolder : ViewBindingHolder<VAdapterTitleBinding>(TitleBinder)

    object TitleBinder : (View) -> VAdapterTitleBinding {
        override fun invoke(view: View) = VAdapterTitleBinding.bind(view)
    }
}

/*
 * Epoxy model that shows a single title line in a list, with optional horizontal indentation and
 * optional top and bottom padding given as dimension resources. bind reads the attribute fields
 * each time a holder is bound to pad the root view, set the title and hide the divider.
 */
package app.ui.models

import android.view.View
import androidx.annotation.DimenRes
import app.base.UiText
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterTitleTextOverlineBinding
import app.epoxy.ViewBindingHolder
import app.ui2.setUiText

@EpoxyModelClass
abstract class TitleOverlineModelBase : EpoxyModelWithHolder<TitleOverlineModelBase.TitleOverlineHolder>() {
    @EpoxyAttribute
    lateinit var titleStyle: UiText.Simple

    @EpoxyAttribute
    @JvmField
    var indented: Boolean = false

    /**
     * A value of 0 means no padding, because bind only resolves the resource when it is nonzero.
     */
    @EpoxyAttribute
    @DimenRes
    @JvmField
    var topPaddingRes: Int = 0

    @EpoxyAttribute
    @DimenRes
    @JvmField
    var bottomPaddingRes: Int = 0

    override fun bind(holder: TitleOverlineHolder) {
        val binding = holder.binding

        // All four sides are set on every bind, so a recycled view never keeps padding from an
        // earlier model; indented applies spacing_large to the left and right sides alike.
        binding.root.setPadding(
            if (indented) binding.root.resources.getDimensionPixelSize(R.dimen.spacing_large) else 0,
            if (topPaddingRes != 0) binding.root.resources.getDimensionPixelSize(topPaddingRes) else 0,
            if (indented) binding.root.resources.getDimensionPixelSize(R.dimen.spacing_large) else 0,
            if (bottomPaddingRes != 0) binding.root.resources.getDimensionPixelSize(bottomPaddingRes) else 0
        )
        binding.titleView.setUiText(titleStyle)
        binding.dividerView.visibility = View.GONE
    }

    override fun getDefaultLayout(): Int = R.layout.divider_title_layout

    class TitleOverlineHolder :
        ViewBindingHolder<VAdapterTitleTextOverlineBinding>(VAdapterTitleTextOverlineBinding::bind)
}

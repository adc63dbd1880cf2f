/*
 * Sizes and colours a spacer row. bind sets the root height from a dimension resource, paints the
 * background from colorRes and shows or hides an inner divider view.
 */
package epoxy.models

import com.veltelio.uniwell.R

import android.view.View
import android.view.ViewGroup
import app.ui.binding.FrameBinding
import com.airbnb.epoxy.EpoxyModelWithHolder
import app.epoxy.ViewBindingHolder
import app.ui2.getColorCompat

abstract class SpaceDividerBaseModel : EpoxyModelWithHolder<SpaceDividerBaseModel.SpaceDividerHolder>() {

    var heightRes: Int = 0

    var colorRes: Int = 0

    var showDivider = false

    override fun getDefaultLayout(): Int = R.layout.layout_space_divider_2

    override fun bind(holder: SpaceDividerHolder) {
        with(holder.binding) {
            val lp = root.layoutParams as ViewGroup.LayoutParams

            val context = root.resources

            // Any heightRes that is not positive falls back to R.dimen.space_width, so the default
            // of 0 gives that spacing height.
            lp.height = context.getDimensionPixelSize(if (heightRes <= 0) R.dimen.space_width else heightRes)
            // The params are assigned back so the view takes the new height.
            root.layoutParams = lp

            root.setBackgroundColor(root.context.getColorCompat(colorRes))
            dividerView.visibility = if (showDivider) View.VISIBLE else View.GONE
        }
    }

    class SpaceDividerHolder : ViewBindingHolder<FrameBinding>(FrameBinding::bind)
}

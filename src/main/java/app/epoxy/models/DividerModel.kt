/*
 * Epoxy model for a padded row that holds a divider line. Each side's padding is a dimension
 * resource id, and -1 means zero padding. The divider's height always comes from one fixed
 * dimension, and showDivider decides whether the line takes up space. bind reaches the views
 * through DividerHolder, which inflates the binding with DividerBinder.
 */
package app.epoxy.models

import com.veltelio.uniwell.R

import android.view.View
import android.view.ViewGroup
import app.epoxy.ViewBindingHolder
import app.ui.binding.VAdapterDividerBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class DividerModel : EpoxyModelWithHolder<DividerModel.DividerHolder>() {

    @EpoxyAttribute
    var paddingTop: Int = -1

    @EpoxyAttribute
    var paddingBottom: Int = -1

    @EpoxyAttribute
    var paddingStart: Int = -1

    @EpoxyAttribute
    var paddingEnd: Int = -1

    /**
     * This is not an Epoxy attribute, so it never takes part in equality or hashing. It is always
     * the global divider-height resource id.
     */
    val dividerHeight: Int = R.dimen.global_divider_height

    @EpoxyAttribute
    var showDivider: Boolean = true

    override fun getDefaultLayout() = R.layout.frame_divider

    override fun bind(holder: DividerHolder) {
        holder.binding.apply {
            val context = root.context

            // The layout params are assigned back to the view so that the new height is applied,
            // not only stored.
            val params = divider.layoutParams as ViewGroup.LayoutParams
            params.height = root.resources.getDimensionPixelSize(dividerHeight)
            divider.layoutParams = params

            // -1 becomes 0 px. Any other value, including 0, is passed to getDimensionPixelSize as
            // a resource id.
            val top = if (paddingTop == -1) 0 else context.resources.getDimensionPixelSize(paddingTop)
            val bottom = if (paddingBottom == -1) 0 else context.resources.getDimensionPixelSize(paddingBottom)
            val start = if (paddingStart == -1) 0 else context.resources.getDimensionPixelSize(paddingStart)
            val end = if (paddingEnd == -1) 0 else context.resources.getDimensionPixelSize(paddingEnd)

            // Padding is set on the root, so it surrounds the divider and does not change the
            // divider's own height.
            root.setPadding(start, top, end, bottom)

            // GONE removes the line's space but leaves the root's padding in place, so the row
            // still takes up the padded height.
            divider.visibility = if (showDivider) View.VISIBLE else View.GONE
        }
    }

    class DividerHolder : ViewBindingHolder<VAdapterDividerBinding>(DividerBinder)

    object DividerBinder : (View) -> VAdapterDividerBinding {
        override fun invoke(view: View) = VAdapterDividerBinding.bind(view)
    }

}

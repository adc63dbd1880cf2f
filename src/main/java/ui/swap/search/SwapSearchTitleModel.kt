/*
 * Epoxy model for a title row whose padding and text come from its attributes. bind turns
 * dimension resources into pixel padding and applies them to the root view, then sets titleStyle
 * on titleView. Bottom padding is left unchanged.
 */
package ui.swap.search

import androidx.annotation.DimenRes
import androidx.core.view.updatePadding
import app.base.UiText
import app.epoxy.ViewBindingHolder
import app.ui2.setUiText
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterSwapSearchTitleBinding
import ui.swap.search.SwapSearchTitleModel.SwapSearchTitleHolder

@EpoxyModelClass
abstract class SwapSearchTitleModel : EpoxyModelWithHolder<SwapSearchTitleHolder>() {

    /**
     * lateinit: bind throws if titleStyle was not set before binding.
     */
    @EpoxyAttribute
    lateinit var titleStyle: UiText

    @EpoxyAttribute
    @JvmField
    var hasHorizontalPadding: Boolean = false

    @EpoxyAttribute
    @DimenRes
    @JvmField
    var topPaddingRes: Int = -1

    override fun getDefaultLayout(): Int = R.layout.v_adapter_swap_search_title

    /**
     * Returns the whole span count, so in a grid of 3 spans this row takes all 3 and sits on a
     * line of its own.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

    override fun bind(holder: SwapSearchTitleHolder) {
        holder.binding.run {
            // A positive resource id overrides the default top padding
            val topPadding = if (topPaddingRes > 0) {
                root.resources.getDimensionPixelSize(topPaddingRes)
            } else {
                root.resources.getDimensionPixelSize(R.dimen.swap_content_text_vertical)
            }
            // When the flag is false, horizontal padding is set explicitly to 0, so a recycled
            // view does not keep side padding from an earlier bind.
            val horizontalPadding = if (hasHorizontalPadding) {
                root.resources.getDimensionPixelSize(R.dimen.swap_content_text_horizontal)
            } else {
                0
            }
            root.updatePadding(
                left = horizontalPadding,
                top = topPadding,
                right = horizontalPadding
            )
            titleView.setUiText(titleStyle)
        }
    }

    class SwapSearchTitleHolder : ViewBindingHolder<VAdapterSwapSearchTitleBinding>(VAdapterSwapSearchTitleBinding::bind)
}

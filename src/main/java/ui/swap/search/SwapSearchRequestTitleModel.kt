/*
 * Full-width Epoxy row that shows a section heading. Its UiText title is handed to setUiText on
 * the title view each time the row binds.
 */
package ui.swap.search

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterSwapSearchRequestTitleItemBinding
import app.epoxy.ViewBindingHolder
import app.base.UiText
import app.ui2.setUiText

@EpoxyModelClass
abstract class SwapSearchRequestTitleModel: EpoxyModelWithHolder<SwapSearchRequestTitleModel.Holder>() {

    /**
     * Must be assigned before bind runs, because reading an uninitialized lateinit throws
     * UninitializedPropertyAccessException.
     */
    @EpoxyAttribute
    lateinit var title: UiText

    override fun bind(holder: Holder) {
        with(holder.binding) {
            titleView.setUiText(title)
        }
    }

    override fun getDefaultLayout(): Int = R.layout.v_adapter_swap_search_request_title_item

    /**
     * Spanning totalSpanSize keeps the heading on its own grid line.
     */
    override fun getSpanSize(totalSpanSize: Int, position: Int, itemCount: Int): Int = totalSpanSize

    class Holder: ViewBindingHolder<VAdapterSwapSearchRequestTitleItemBinding>(VAdapterSwapSearchRequestTitleItemBinding::bind)

}

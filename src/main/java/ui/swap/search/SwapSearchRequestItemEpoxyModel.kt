/*
 * Base model for one suggested search request row. bind shows the title and toggles a history
 * icon. When a listener is set, a throttled tap on the row container sends the title back to it.
 * The SwapSearchRequestItemEpoxyModel_ subclass supplies the title default, equality and holder
 * creation.
 */
package ui.swap.search

import androidx.core.view.isVisible
import app.ui.util2.setThrottledClickListener
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterSwapSearchRequestItemBinding
import app.epoxy.ViewBindingHolder

abstract class SwapSearchRequestItemEpoxyModel: EpoxyModelWithHolder<SwapSearchRequestItemEpoxyModel.Holder>() {

    lateinit var title: String

    var showHistoryIcon: Boolean = false

    /**
     * Receives the title of the tapped request.
     */
    var itemClickListener: Function1<String, Unit>? = null

    override fun getDefaultLayout(): Int = R.layout.v_adapter_swap_search_request_item

    override fun getSpanSize(totalSpanSize: Int, position: Int, itemCount: Int): Int = totalSpanSize

    override fun bind(holder: Holder) {
        with(holder.binding) {
            // The lambda reads title when the tap fires, so it sees the model's value at that
            // moment.
            itemClickListener?.let { listener -> containerPopularRequestItem.setThrottledClickListener { listener(title) } }
            imageHistoryIcon.isVisible = showHistoryIcon
            titleView.setText(title)
        }
    }

    class Holder : ViewBindingHolder<VAdapterSwapSearchRequestItemBinding>(VAdapterSwapSearchRequestItemBinding::bind)

}

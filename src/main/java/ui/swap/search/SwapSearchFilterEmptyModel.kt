/*
 * Full-width Epoxy row that shows the layout for a search filter with no matches; it has no
 * attributes, so every instance binds the same way.
 */
package ui.swap.search

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterSwapSearchFilterEmptyBinding
import app.epoxy.ViewBindingHolder

@EpoxyModelClass
abstract class SwapSearchFilterEmptyModel: EpoxyModelWithHolder<SwapSearchFilterEmptyModel.Holder>() {

    override fun getDefaultLayout(): Int = R.layout.v_adapter_swap_search_filter_empty

    /**
     * Taking totalSpanSize spans stretches the row across every grid column.
     */
    override fun getSpanSize(totalSpanSize: Int, position: Int, itemCount: Int): Int = totalSpanSize

    class Holder : ViewBindingHolder<VAdapterSwapSearchFilterEmptyBinding>(VAdapterSwapSearchFilterEmptyBinding::bind)
}

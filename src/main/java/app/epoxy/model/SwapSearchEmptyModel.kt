/*
 * Epoxy model with no attributes that only inflates the empty-search layout, backed by a
 * view-binding holder for that layout.
 */
package app.epoxy.model

import app.epoxy.ViewBindingHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterSwapSearchEmptyBinding

abstract class SwapSearchEmptyModel : EpoxyModelWithHolder<SwapSearchEmptyModel.SwapSearchEmptyHolder>() {
    override fun getDefaultLayout(): Int = R.layout.empty_swap_search

    override fun getSpanSize(position: Int, modelPosition: Int, itemCount: Int): Int = position

    class SwapSearchEmptyHolder :
        ViewBindingHolder<VAdapterSwapSearchEmptyBinding>(VAdapterSwapSearchEmptyBinding::bind)
}

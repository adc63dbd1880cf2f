/*
 * Epoxy model for a shimmer placeholder that animates only while it is bound. bind starts the
 * shimmer on shimmerSecond and unbind stops it. Stopping on unbind keeps a recycled view from
 * animating after it leaves this model.
 */
package ui.swap.search

import app.epoxy.ViewBindingHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterSwapShimmerBinding
import ui.swap.search.SwapShimmerModel.SwapShimmerHolder

@EpoxyModelClass
abstract class SwapShimmerModel : EpoxyModelWithHolder<SwapShimmerHolder>() {

    override fun getDefaultLayout(): Int = R.layout.v_adapter_swap_shimmer

    override fun bind(holder: SwapShimmerHolder) {
        holder.binding.shimmerSecond.startShimmer()
    }

    override fun unbind(holder: SwapShimmerHolder) {
        holder.binding.shimmerSecond.stopShimmer()
    }

    class SwapShimmerHolder : ViewBindingHolder<VAdapterSwapShimmerBinding>(VAdapterSwapShimmerBinding::bind)
}

/*
 * Epoxy model for a see-all button that passes clicks to an optional callback. bind copies
 * onSeeAllClick into a local first, so the listener calls the callback that was set at bind time.
 * When a callback is set, bind installs it through setThrottledClickListener on the binding's
 * seeAllButton.
 */
package ui.swap.search

import app.epoxy.ViewBindingHolder
import app.ui.util2.setThrottledClickListener
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterSwapGroupSeeAllBinding
import ui.swap.search.SwapGroupSeeAllModel.SwapGroupSeeAllHolder

@EpoxyModelClass
abstract class SwapGroupSeeAllModel : EpoxyModelWithHolder<SwapGroupSeeAllHolder>() {

    @EpoxyAttribute
    @JvmField
    var onSeeAllClick: (() -> Unit)? = null

    override fun getDefaultLayout(): Int = R.layout.v_adapter_swap_group_see_all

    override fun bind(holder: SwapGroupSeeAllHolder) {
        // With no callback, bind clears the button's listener and returns.
        val listener = onSeeAllClick
        if (listener == null) {
            // Clearing is needed because a recycled view could still hold a listener from a model
            // bound earlier.
            holder.binding.seeAllButton.setOnClickListener(null)
            return
        }
        holder.binding.seeAllButton.setThrottledClickListener {
            listener.invoke()
        }
    }

    /**
     * The holder binds the inflated view with VAdapterSwapGroupSeeAllBinding::bind, which gives
     * bind typed access to seeAllButton.
     */
    class SwapGroupSeeAllHolder : ViewBindingHolder<VAdapterSwapGroupSeeAllBinding>(VAdapterSwapGroupSeeAllBinding::bind)
}

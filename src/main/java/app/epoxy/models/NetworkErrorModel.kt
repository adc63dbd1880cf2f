/*
 * Epoxy model for an inline network-error row. It keeps the default span size, so in a grid it
 * fills one cell rather than the whole width. bind forwards taps on thirdText to the optional
 * clickListener.
 */
package app.epoxy.models

import app.epoxy.ViewBindingHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterNetworkErrorBinding

@EpoxyModelClass
abstract class NetworkErrorModel : EpoxyModelWithHolder<NetworkErrorModel.NetworkErrorHolder>() {

    @EpoxyAttribute
    @JvmField
    var clickListener: (() -> Unit)? = null

    override fun getDefaultLayout() = R.layout.v_adapter_network_error

    override fun bind(holder: NetworkErrorHolder) = with(holder.binding) {
        // The handler is set again on every bind, so a recycled view always calls the listener of
        // the model bound to it now.
        thirdText.setOnClickListener {
            clickListener?.invoke()
        }
    }

    class NetworkErrorHolder : ViewBindingHolder<VAdapterNetworkErrorBinding>(VAdapterNetworkErrorBinding::bind)
}

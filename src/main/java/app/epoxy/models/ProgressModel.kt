/*
 * Epoxy model that only supplies the progress layout. It has no attributes and no bind override,
 * so every instance draws the same view.
 */
package app.epoxy.models

import app.epoxy.ViewBindingHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterProgressBinding

@EpoxyModelClass
abstract class ProgressModel : EpoxyModelWithHolder<ProgressModel.ProgressHolder>() {

    override fun getDefaultLayout() = R.layout.v_adapter_progress

    /**
     * The holder passes VAdapterProgressBinding::bind to ViewBindingHolder to get typed access to
     * the inflated layout.
     */
    class ProgressHolder : ViewBindingHolder<VAdapterProgressBinding>(VAdapterProgressBinding::bind)
}

/*
 * Epoxy model for a list row showing a single label: the holder creates the view binding, and bind
 * copies label into secondaryText.
 */
package epoxy.models

import app.epoxy.ViewBindingHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterHistoryMonthBinding

abstract class HistoryMonthModel : EpoxyModelWithHolder<HistoryMonthModel.HistoryMonthHolder>() {

    /**
     * Must be set before the model is bound, since reading an unset lateinit property in bind
     * throws.
     */
    @EpoxyAttribute
    lateinit var label: String

    override fun getDefaultLayout(): Int = R.layout.v_adapter_history_month

    override fun bind(holder: HistoryMonthHolder) {
        holder.binding.secondaryText.text = label
    }

    class HistoryMonthHolder : ViewBindingHolder<VAdapterHistoryMonthBinding>(
        VAdapterHistoryMonthBinding::bind
    )
}

/*
 * Shows a title with an optional time beneath it. bind puts a BannerClickListener on the whole
 * row, writes the title and writes the time formatted with the row's context. unbind removes the
 * row's click listener.
 */
package app.ui.epoxy

import app.base.UiText
import app.ui.callbacks.FastingActionThunk
import app.epoxy.ViewBindingHolder
import app.tasks2.BannerClickListener
import app.ui2.formatTime
import app.ui2.setUiText
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterValueBinding
import java.time.LocalTime

abstract class BaseValueModel : EpoxyModelWithHolder<BaseValueModel.ValueHolder>() {
    @EpoxyAttribute
    lateinit var title: UiText

    @EpoxyAttribute
    var value: LocalTime? = null

    @EpoxyAttribute
    var clickListener: FastingActionThunk? = null

    override fun getDefaultLayout(): Int {
        return R.layout.v_adapter_value
    }

    override fun bind(holder: ValueHolder) {
        val binding = holder.binding
        val context = binding.root.context
        binding.root.setOnClickListener(BannerClickListener(this, 2))
        binding.titleView.setUiText(title)
        // A null value writes empty text, so a recycled view never keeps a previous row's time.
        binding.subtitleView.text = value?.formatTime(context) ?: ""
    }

    override fun unbind(holder: ValueHolder) {
        // Removing the row listener leaves a recycled view with no reference to this model.
        holder.binding.root.setOnClickListener(null)
    }

    class ValueHolder : ViewBindingHolder<VAdapterValueBinding>(VAdapterValueBinding::bind)
}

/*
 * Shows a titled toggle row. bind sets the title and checked state, then attaches a
 * SwitcherCheckedListener that passes each toggle change to onCheckedChange. unbind detaches that
 * listener.
 */
package app.ui.epoxy

import app.database.dao.DatabaseBlock
import app.epoxy.ViewBindingHolder
import app.base.UiText
import app.ui2.setUiText
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterSwitcherBinding

abstract class BaseSwitcherModel : EpoxyModelWithHolder<BaseSwitcherModel.SwitcherHolder>() {
    @EpoxyAttribute
    var enabled: Boolean = false

    @EpoxyAttribute
    lateinit var title: UiText.Simple

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onCheckedChange: DatabaseBlock? = null

    override fun getDefaultLayout(): Int {
        return R.layout.v_adapter_switcher
    }

    override fun bind(holder: SwitcherHolder) = holder.binding.run {
        switcherNameView.setUiText(title)
        toggle.run {
            // The checked state is set before the new listener is attached, so this assignment
            // does not report back through onCheckedChange.
            isChecked = enabled
            setOnCheckedChangeListener(SwitcherCheckedListener(this@BaseSwitcherModel))
        }
    }

    override fun unbind(holder: SwitcherHolder) {
        // Without this, a recycled toggle would keep reporting changes to this model.
        holder.binding.toggle.setOnCheckedChangeListener(null)
    }

    class SwitcherHolder : ViewBindingHolder<VAdapterSwitcherBinding>(VAdapterSwitcherBinding::bind)
}

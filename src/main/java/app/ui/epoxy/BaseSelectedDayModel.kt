/*
 * Renders one selectable day label in an Epoxy list. bind writes the name and selected flag onto
 * the text view and attaches ClickHandler2 kind 0, which invokes onClick if it is set. unbind
 * removes that listener again.
 */
package app.ui.epoxy

import app.epoxy.ViewBindingHolder
import app.reminder.ScheduleActionFunction
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterSelectedDayBinding

abstract class BaseSelectedDayModel : EpoxyModelWithHolder<BaseSelectedDayModel.SelectedDayHolder>() {
    @EpoxyAttribute
    lateinit var dayName: String

    @EpoxyAttribute
    var selected: Boolean = false

    /**
     * Excluded from hashing, so replacing one callback with another does not by itself count as a
     * model change.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onClick: ScheduleActionFunction? = null

    override fun getDefaultLayout(): Int {
        return R.layout.v_adapter_selected_day
    }

    override fun bind(holder: SelectedDayHolder) {
        val binding = holder.binding
        binding.textView.run {
            text = dayName
            isActivated = selected
            setOnClickListener(ClickHandler2(target = this@BaseSelectedDayModel, kind = 0))
        }
    }

    override fun unbind(holder: SelectedDayHolder) {
        // Clearing the listener keeps a recycled view from calling onClick on a model that no
        // longer owns it.
        holder.binding.textView.setOnClickListener(null)
    }

    class SelectedDayHolder : ViewBindingHolder<VAdapterSelectedDayBinding>(VAdapterSelectedDayBinding::bind)
}

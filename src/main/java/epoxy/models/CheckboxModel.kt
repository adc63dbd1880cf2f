/*
 * Binds a labeled checkbox with an end icon. User clicks are reported through onCheckedChange with
 * itemId and the view's checked state.
 */
package epoxy.models

import app.epoxy.ViewBindingHolder
import app.model3.IconRes
import app.ui2.setCompoundDrawableResources
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterCheckboxBinding
import altetor.icons.getAlteTorIconRes

abstract class CheckboxModel : EpoxyModelWithHolder<CheckboxModel.CheckboxHolder>() {
    override fun getDefaultLayout(): Int = R.layout.check_box_pair

    var onCheckedChange: ((String, Boolean) -> Unit)? = null

    var label: String = ""
    var itemId: String = ""
    var checked: Boolean = false
    var iconSource: IconRes? = null

    class CheckboxHolder : ViewBindingHolder<VAdapterCheckboxBinding>(VAdapterCheckboxBinding::bind)

    override fun bind(holder: CheckboxHolder) {
        with(holder.binding) {
            checkboxView.text = label
            // Setting isChecked here triggers no callback, because changes are forwarded only by
            // the click listener.
            checkboxView.isChecked = checked
            // The state is read from the view inside the click, not from the model's checked
            // field, so the callback gets what the user now sees.
            checkboxView.setOnClickListener { onCheckedChange?.invoke(itemId, checkboxView.isChecked) }
            checkboxView.setCompoundDrawableResources(end = getAlteTorIconRes(iconSource))
        }
    }
}

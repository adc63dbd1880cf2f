/*
 * Turns a RadioGroup check change into the checked item's id. It relies on RadioGroupModel.bind
 * giving each button its list index as the view id, so checkedId indexes model.items directly.
 */
package app.epoxy.models

import android.widget.RadioGroup

internal class RadioGroupCheckListener(
    private val model: RadioGroupModel,
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        model.checkedListener?.invoke(model.items[checkedId].id)
    }
}

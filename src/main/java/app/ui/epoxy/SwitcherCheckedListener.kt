/*
 * Forwards each checked change of the bound toggle to the owner's onCheckedChange, and does
 * nothing while it is null.
 */
package app.ui.epoxy

import android.widget.CompoundButton

class SwitcherCheckedListener(private val owner: BaseSwitcherModel) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        owner.onCheckedChange?.invoke(isChecked)
    }
}

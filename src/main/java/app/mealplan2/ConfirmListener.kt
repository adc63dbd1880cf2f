/*
 * Turns a Material picker's positive-button click into a call on the given lambda, passing the
 * selection unchanged.
 */
package app.mealplan2

import app.database.dao.UiActionLambda
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

internal class ConfirmListener(private val target: UiActionLambda) : MaterialPickerOnPositiveButtonClickListener<Any> {
    override fun onPositiveButtonClick(selection: Any) {
        target.invoke(selection)
    }
}

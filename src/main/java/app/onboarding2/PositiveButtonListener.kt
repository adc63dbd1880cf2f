/*
 * When the confirm button is pressed, forwards the date picker's selection, typed as Any,
 * unchanged to the wrapped DaoCallbackFunction.
 */
package app.onboarding2

import app.database.dao.DaoCallbackFunction
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class PositiveButtonListener(
    private val callback: DaoCallbackFunction,
) : MaterialPickerOnPositiveButtonClickListener<Any> {

    override fun onPositiveButtonClick(selection: Any) {
        callback.invoke(selection)
    }

}

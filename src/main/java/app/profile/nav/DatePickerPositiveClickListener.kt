/*
 * Adapts a Kotlin lambda to the Material date picker's positive-button listener and forwards the
 * selection untouched, including null.
 */
package app.profile.nav

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class DatePickerPositiveClickListener(private val listener: (Any?) -> Unit) :
    MaterialPickerOnPositiveButtonClickListener<Any?> {
    override fun onPositiveButtonClick(selection: Any?) {
        listener.invoke(selection)
    }
}

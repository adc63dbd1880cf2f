/*
 * Forwards the selection confirmed in a Material picker, as an untyped value, to the given
 * ResultHandler.
 */
package app.mealplan2

import app.fasting.compose.ResultHandler
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

internal class DateSelectedListener(private val target: ResultHandler) : MaterialPickerOnPositiveButtonClickListener<Any> {
    override fun onPositiveButtonClick(selection: Any) = target.invoke(selection)
}

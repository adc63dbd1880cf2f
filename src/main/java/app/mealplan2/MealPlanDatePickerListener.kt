/*
 * Forwards the date picker's confirmed selection, unchanged and untyped, to the EventCallback
 * supplied at construction.
 */
package app.mealplan2

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import lambdas.EventCallback

class MealPlanDatePickerListener(
  private val callback: EventCallback
) : MaterialPickerOnPositiveButtonClickListener<Any> {
  override fun onPositiveButtonClick(selection: Any) {
    callback.invoke(selection)
  }
}

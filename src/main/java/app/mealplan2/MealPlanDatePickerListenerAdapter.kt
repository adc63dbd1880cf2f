/*
 * Passes the date picker's confirmed selection, unchanged, to the DispatchLambda given at
 * construction when the positive button is pressed.
 */
package app.mealplan2

import app.database.dao.DispatchLambda
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class MealPlanDatePickerListenerAdapter(
  private val callback: DispatchLambda
) : MaterialPickerOnPositiveButtonClickListener<Any> {
  override fun onPositiveButtonClick(selection: Any) {
    callback.invoke(selection)
  }
}

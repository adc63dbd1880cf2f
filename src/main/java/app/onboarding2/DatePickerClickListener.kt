/*
 * On click, opens a date picker for the stored date and ties its confirm button to a
 * DaoCallbackFunction built with the fragment and offset.
 */
package app.onboarding2

import android.view.View
import app.database.dao.DaoCallbackFunction
import app.mealplan.createDatePicker
import com.veltelio.uniwell.presentation.onboarding.fragments.StartMealPlanFragment
import java.time.LocalDate
import java.time.ZoneOffset

class DatePickerClickListener(
    private val date: LocalDate,
    private val fragment: StartMealPlanFragment,
    private val offset: ZoneOffset,
) : View.OnClickListener {

    override fun onClick(v: View) {
        date.createDatePicker(false).apply {
            addOnPositiveButtonClickListener(
                PositiveButtonListener(
                    DaoCallbackFunction(7, fragment, offset)
                )
            )
            // The picker is shown through the fragment's child fragment manager, tagged with its
            // own toString value.
            show(fragment.childFragmentManager, toString())
        }
    }

}

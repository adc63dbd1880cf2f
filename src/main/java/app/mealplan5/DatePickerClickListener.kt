/*
 * Opens a Material date picker for the log-weight screen. The picker starts on that screen's
 * current date and hands the chosen day back to its onDateSelected. Every kind other than 0
 * expects the fragment to be a LogWeightFragment.
 */
package app.mealplan5

import android.view.View
import androidx.fragment.app.Fragment
import app.profile.nav.DatePickerPositiveClickListener
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.LogWeightFragment
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import java.time.ZoneOffset
import java.util.concurrent.TimeUnit

class DatePickerClickListener(private val fragment: Fragment, private val actionType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            // confirmed FollowMealPlanFeedbackFragment's feedback step; that step is not in this program
            0 -> error("DatePickerClickListener kind 0: FollowMealPlanFeedbackFragment is not in this program")
            else ->  {
                // The cast throws ClassCastException if a non-zero kind is paired with any other
                // fragment type.
                val typedFragment = fragment as LogWeightFragment
                val date = typedFragment.currentDate.toLocalDate()
                // MaterialDatePicker selections are UTC-midnight epoch milliseconds, so the local
                // date is pinned to UTC start of day; for example, epoch day 1 gives 86400
                // seconds, which is 86,400,000 ms.
                val selection = TimeUnit.SECONDS.toMillis(date.atStartOfDay(ZoneOffset.UTC).toEpochSecond())
                val picker = MaterialDatePicker.Builder.datePicker()
                    .setSelection(selection)
                    .setTitleText(R.string.log_weight_date_picker_title)
                    .setCalendarConstraints(
                        CalendarConstraints.Builder()
                            .setValidator(DateValidatorPointBackward.now())
                            .build()
                    )
                    .build()
                // The positive-button value is the selection in milliseconds, which is why it is
                // cast to Long.
                picker.addOnPositiveButtonClickListener(DatePickerPositiveClickListener { typedFragment.onDateSelected(it as Long) })
                picker.show(typedFragment.childFragmentManager, picker.toString())
            }
        }
    }
}

/*
 * Applies a time chosen in a time dialog to one meal reminder, rewriting that entry in the view
 * model's meal timing list and recording the same time in its override list.
 */
package app.onboarding2

import android.app.TimePickerDialog
import android.widget.TimePicker
import app.meal.schedule.UIMealTiming
import app.ui2.formatTime
import com.veltelio.uniwell.presentation.onboarding.fragments.SetupEatingScheduleFragment
import java.time.LocalTime
import kotlinx.coroutines.flow.update

class MealTimeListener(
    private val fragment: SetupEatingScheduleFragment,
    private val mealTime: UIMealTiming,
) : TimePickerDialog.OnTimeSetListener {

    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minuteOfHour: Int) {
        with(fragment.viewModel) {
            val newTime = LocalTime.of(hourOfDay, minuteOfHour)
            val entry = mealTime.reminderId to newTime
            // Only items whose reminderId matches get the new time and its formatted text, and all
            // other items pass through unchanged.
            mutableMealTimings.update { list ->
                list.map { item ->
                    if (item.reminderId == entry.first) {

                        item.copy(time = newTime, formattedTime = newTime.formatTime(context))
                    } else {

                        item
                    }
                }
            }

            // indexOfFirst returns -1 when there is no override for this reminder, which leads to
            // add. An existing override is replaced in place, so picking again for the same
            // reminder appends nothing.
            when (val index = mealTimingOverrides.indexOfFirst { it.first == entry.first }) {
                in 0..Int.MAX_VALUE ->
                    mealTimingOverrides[index] = entry

                else ->
                    mealTimingOverrides.add(entry)
            }
        }
    }
}

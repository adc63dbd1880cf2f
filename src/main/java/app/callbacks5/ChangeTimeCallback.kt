package app.callbacks5

import android.app.TimePickerDialog
import android.text.format.DateFormat
import app.meal.schedule.UIMealTiming
import app.onboarding2.MealTimeListener
import com.veltelio.uniwell.presentation.onboarding.fragments.SetupEatingScheduleFragment

/**
 * A tap on a meal's time; kind 2 (the eating schedule screen) opens a time picker on that meal's
 * time, and the picked time goes to the screen's view model through MealTimeListener.
 */
class ChangeTimeCallback(private val target: Any, private val kind: Int) : (UIMealTiming) -> Unit {

    override fun invoke(mealTime: UIMealTiming) {
        when (kind) {
            2 -> {
                val fragment = target as SetupEatingScheduleFragment
                val context = fragment.requireContext()
                TimePickerDialog(
                    context,
                    MealTimeListener(fragment, mealTime),
                    mealTime.time.hour,
                    mealTime.time.minute,
                    DateFormat.is24HourFormat(context),
                ).show()
            }
            else -> error("ChangeTimeCallback kind $kind is not in this program")
        }
    }
}

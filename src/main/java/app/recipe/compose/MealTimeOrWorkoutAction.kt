package app.recipe.compose

import app.fasting.label.TimePickerType
import app.diary.navigation.WorkoutClickHandler
import java.time.LocalTime

/** Runs one of several unrelated actions, chosen by [kind], on [target] with [argument]. */
class MealTimeOrWorkoutAction(private val target: Any, private val argument: Any?, private val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> (target as (TimePickerType, LocalTime) -> Unit)(TimePickerType.LastMeal, argument as LocalTime)
        1 -> { (target as (Boolean) -> Unit)(true); (argument as () -> Unit)() }
        else -> (target as WorkoutClickHandler)(argument as String)
    }
}

package app.domain.meal

import java.time.LocalTime

/**
 * One meal time of the user's eating schedule: its reminder id, title, switch and time. Snacks are
 * told apart by their order in the schedule.
 */
data class MealTiming(
    val id: String,
    val name: String,
    val isEnabled: Boolean,
    val time: LocalTime,
    val alteTor: AlteTor,
) {
    enum class AlteTor { BREAKFAST, LUNCH, DINNER, FIRST_SNACK, SECOND_SNACK }
}

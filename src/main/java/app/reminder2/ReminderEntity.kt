package app.reminder2

/**
 * A row of the `reminders` table; days are stored as comma-separated text.
 */
data class ReminderEntity(
    val id: String,
    val type: ReminderType,
    val title: String,
    val isEnabled: Boolean,
    val time: String?,
    val days: List<Int>?
) {
    enum class ReminderType { Unknown, Meal, Workout, Water }
}

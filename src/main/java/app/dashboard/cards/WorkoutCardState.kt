/*
 * One day's workout for the card; the dashboard uses null for no workout.
 */
package app.dashboard.cards

data class WorkoutCardState(
    val id: String,
    val name: String,
    val imageUrl: String?,
    val isCompleted: Boolean,
)

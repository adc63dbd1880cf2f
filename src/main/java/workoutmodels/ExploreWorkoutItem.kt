package workoutmodels

/**
 * One workout of the explore list, with duration and calories already formatted for display.
 */
data class ExploreWorkoutItem(
    val id: String,
    val name: String,
    val imageUrl: String?,
    val duration: String,
    val calories: String,
    val exercisesCount: Int,
    val level: String,
)

package exercise

/**
 * A rest step of a workout, one row of the `workout_rest` table; [type] is stored by name.
 */
data class ExerciseSetApiModel(
    val id: String,
    val type: RestType,
    val name: String,
    val duration: Int,
    val voiceOverAnnouncementUrl: String?,
) {
    enum class RestType {
        BetweenRound,
        Unknown,
        WaterTime,
        GetReady,
    }
}

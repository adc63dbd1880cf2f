package app.workout.entities

/**
 * One stored row of workout2_playing_item_entity: an item the workout player shows in turn.
 */
data class ContentItem(
    val id: String,
    val type: ExerciseKind,
    val imageUrl: String?,
    val videoMainUrl: String?,
    val voiceOverNameUrl: String?,
    val voiceOverDetailsUrl: String?,
    val name: String?,
    val hasCountdown: Boolean,
    val setUnits: ExerciseType,
    val isDark: Boolean,
    val description: List<String>?,
) {
    enum class ExerciseKind {
        Preview,
        Exercise,
        RestBetweenSet,
        RestBetweenRoundExercise,
        RestCompletedRoundExercise,
        RestCompletedSetExercise,
        WarmUp,
        CoolDown,
    }
}

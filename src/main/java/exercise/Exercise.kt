package exercise

/**
 * One exercise of the `exercises` table; [description] is stored as one joined string.
 */
data class Exercise(
    val id: String,
    val name: String,
    val imageUrl: String?,
    val description: List<String>,
    val isDark: Boolean,
    val setUnits: ExerciseType,
    val videoStartUrl: String?,
    val videoMainUrl: String?,
    val voiceOverNameUrl: String?,
    val voiceOverDetailsUrl: String?,
    val voiceOverDurationUrl: String?,
) {
    /** How a set of this exercise is counted; stored by name in `set_units`. */
    enum class ExerciseType {
        Repeats,
        Time,
        Unknown,
    }
}

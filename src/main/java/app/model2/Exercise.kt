package app.model2

/**
 * One exercise as the workout screens show it: its steps, its preview image and the two videos
 * (the short start clip and the main clip).
 */
data class Exercise(
    val id: String,
    val name: String,
    val type: Type,
    val imageUrl: String?,
    val isDark: Boolean,
    val steps: List<String>,
    val startVideo: String?,
    val mainVideo: String?,
) {
    /** How a set of this exercise is counted. */
    enum class Type {
        Repeats,
        Time,
        Unknown,
    }

    companion object {
        val EMPTY = Exercise(
            id = "",
            name = "",
            type = Type.Unknown,
            imageUrl = null,
            isDark = false,
            steps = emptyList(),
            startVideo = null,
            mainVideo = null,
        )
    }
}

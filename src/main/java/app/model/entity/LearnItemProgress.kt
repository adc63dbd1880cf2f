package app.model.entity

/** A stored course or challenge with the user's progress through it (table learn_courses). */
data class LearnItemProgress(
    val id: String,
    val title: String,
    val type: String,
    val shareImageUrl: String?,
    val coverUrl: String?,
    val status: LearnProgressState,
    val progressTotal: Int,
    val progressCompleted: Int,
    val nextLessonId: String,
    val shareLink: String?,
    val description: String?,
    val viewsCount: Int?,
    val audioSupported: Boolean,
) {
    enum class LearnProgressState {
        Unknown,
        NotStarted,
        InProgress,
        Completed,
    }
}

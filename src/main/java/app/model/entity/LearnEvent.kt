package app.model.entity

/** A lesson start or completion not yet sent to the server (table learn_event). */
data class LearnEvent(
    val id: Int,
    val type: EventType,
    val utcTime: String,
    val courseId: String,
    val lessonId: String,
) {
    enum class EventType {
        LessonStarted,
        LessonCompleted,
    }
}

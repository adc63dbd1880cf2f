package app.learn2

/** Whether a lesson is read as text or listened to as audio. */
enum class LessonType {
    Text,
    Audio,
}

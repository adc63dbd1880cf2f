package app.ui.models

/** The kind of learn item whose view is tracked or clicked: an article or a course. */
enum class ChallengeContentType {
    Article,
    Course,
}

package status

/**
 * Progress of a course or lesson as the API reports it; values the app doesn't know read as Unknown.
 */
enum class CompletionStatusKind {
    Unknown, NotStarted, InProgress, Completed
}

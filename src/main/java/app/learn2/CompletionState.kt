package app.learn2

/** How far the user got through a course or lesson. */
enum class CompletionState {
    NotStarted,
    InProgress,
    Completed,
}

package app.model.process

/**
 * State of a background process the app waits for.
 */
enum class AsyncProcessStatus { InProgress, Completed, Failed, Unknown }

package app.lesson

/** Where the audio lesson's player screen stands: not opened yet, open on rating or feedback, or closed. */
enum class PlayerState {
    NOT_OPEN,
    OPEN_RATE,
    OPEN_FEEDBACK,
    CLOSED,
}

package lesson.state

/** Whether the audio lesson is playing, as shown by the play/pause icons. */
enum class PlaybackState {
    PLAYING,
    NOT_PLAYING,
}

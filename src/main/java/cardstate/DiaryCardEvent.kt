package cardstate

/** The events the diary cards send (nutrition taps, meal category taps, support banner). */
typealias DiaryCardEvent = diary.state.DiaryEvent

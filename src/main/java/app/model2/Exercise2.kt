package app.model2

/**
 * One voice-over clip of a workout: its [asset] (the file to play), what it announces ([type]) and,
 * for numbered clips, its [extra] index.
 */
data class Exercise2(
    val id: String,
    val name: String,
    val asset: String,
    val type: VoiceOverType,
    val extra: VoiceOverExtra?,
) {
    data class VoiceOverExtra(val index: Int)

    enum class VoiceOverType {
        Motivation,
        Compliment,
        Number,
        CountdownShort,
        CountdownLong,
        Announcement,
        AnnouncementWaterTime,
        Signal,
        SignalLong,
        Round,
        TenSecondsLeft,
        TenSecondsLeftWarmUp,
        Hint,
        Halfway,
        Unknown,
    }
}

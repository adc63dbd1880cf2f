package app.voiceover.entity

/**
 * A row of the `voice_over` table; type is stored as its name text.
 */
data class VoiceOver(
    val id: String,
    val name: String,
    val audioUrl: String?,
    val type: VoiceOverType,
    val extraIndex: Int?
) {
    enum class VoiceOverType {
        Unknown, Compliment, Motivation, CountdownShort, CountdownLong, Announcement, AnnouncementWaterTime,
        Signal, SignalLong, Number, Round, TenSecondsLeft, TenSecondsLeftWarmUp, Halfway, Hint
    }
}

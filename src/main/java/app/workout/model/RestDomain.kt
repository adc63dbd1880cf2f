package app.workout.model

/** A rest step of a workout set: before the first set, between rounds or a water break. */
data class RestDomain(
    val id: String,
    val type: StepType,
    val imageUrl: String?,
    val duration: Int,
    val name: String,
    val voiceOverAnnouncementUrl: String? = null,
) {
    enum class StepType {
        Unknown,
        GetReady,
        BetweenRound,
        WaterTime,
    }
}

package app.fasting.status

import app.fasting3.ConsultationStatus
import app.fasting3.FastingStatus.FastingTimes
import java.time.LocalDateTime

/**
 * A fasting passes its deadline at the goal time, an eating window at the next fasting start.
 */
class GetCurrentFastingEatingStatus {
    operator fun invoke(currentFasting: FastingTimes, now: LocalDateTime): ConsultationStatus {
        val deadline = if (currentFasting.isActive) currentFasting.goalDateTime else currentFasting.startDateTime
        return if (now.isAfter(deadline)) ConsultationStatus.Exceeded else ConsultationStatus.InProgress
    }
}

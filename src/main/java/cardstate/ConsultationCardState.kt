package cardstate

import app.dashboard.cards.CoachCardState

/**
 * The diary's consultation card. With consultations access the coach card is shown near the top
 * (Upcoming); without it the offer card is shown lower down (Offer).
 */
sealed interface ConsultationCardState {
    val coachState: CoachCardState

    data class Upcoming(override val coachState: CoachCardState.OnboardingState) : ConsultationCardState

    data class Offer(override val coachState: CoachCardState.ExpiryState) : ConsultationCardState

    companion object {
        fun of(coachState: CoachCardState): ConsultationCardState = when (coachState) {
            is CoachCardState.OnboardingState -> Upcoming(coachState)
            is CoachCardState.ExpiryState -> Offer(coachState)
        }
    }
}

/*
 * Models the coach card as a closed tree: expiry cases (paywall or expired) and onboarding cases
 * (completed or not), each holding a coach. The cases with an unread count derive a flag from it,
 * and the others carry the single Initial.Default card type.
 */
package app.dashboard.cards

import app.model5.ConsultationsCoach

sealed class CoachCardState(open val coach: ConsultationsCoach) {
    sealed class ExpiryState(override val coach: ConsultationsCoach) : CoachCardState(coach) {
        data class Paywall(
            override val coach: ConsultationsCoach,
            val cardType: Initial.Default,
        ) : ExpiryState(coach)

        data class Expired(
            override val coach: ConsultationsCoach,
            val unreadMessageCount: Int,
        ) : ExpiryState(coach) {
            /**
             * A count of zero or less gives false; 3 gives true.
             */
            val hasUnreadMessages: Boolean = unreadMessageCount > 0
        }
    }
    sealed class OnboardingState(override val coach:ConsultationsCoach) : CoachCardState(coach) {
        data class OnboardingCompleted(override val coach: ConsultationsCoach, val unreadMessageCount: Int) : OnboardingState(coach) {
            val hasUnreadMessages: Boolean = unreadMessageCount > 0
        }

        data class OnboardingNotCompleted(override val coach: ConsultationsCoach, val cardType: Initial.Default) : OnboardingState(coach)
    }

    sealed class Initial {
        data object Default : Initial()
    }

}

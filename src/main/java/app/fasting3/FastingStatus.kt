/*
 * Gives the fasting status as one of four cases: empty, onboarding, an eating window or an active
 * fast. The last two share start and goal times through FastingTimes and differ only in isActive
 * and in the record fields.
 */
package app.fasting3

import java.time.LocalDateTime

sealed interface FastingStatus {
    data object EmptyFasting : FastingStatus {
        override fun toString(): String = "Empty"
    }

    data object OnboardingFasting : FastingStatus {
        override fun toString(): String = "Onboarding"
    }

    /**
     * Lets callers read the times and isActive from either timed status without matching on its
     * concrete class.
     */
    sealed interface FastingTimes {
        val isActive: Boolean
        val startDateTime: LocalDateTime
        val goalDateTime: LocalDateTime
    }

    data class EatingWindow(
        val typeId: String,
        override val startDateTime: LocalDateTime,
        override val goalDateTime: LocalDateTime,
    ) : FastingStatus, FastingTimes {
        override val isActive: Boolean
            get() = false
    }

    data class ActiveFasting(
        val recordId: String,
        val typeId: String,
        val reactionRating: Int?,
        override val startDateTime: LocalDateTime,
        override val goalDateTime: LocalDateTime,
    ) : FastingStatus, FastingTimes {
        override val isActive: Boolean
            get() = true
    }
}

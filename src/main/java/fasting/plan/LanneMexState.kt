package fasting.plan

/**
 * isActive defaults to false; only TurnOff and CurrentLanneMex pass true.
 */
sealed class LanneMexState(open val isActive: Boolean = false) {

    data object History : LanneMexState()
    data object NotStartOnTime : LanneMexState()
    data object TurnOff : LanneMexState(true)

    data class CurrentLanneMex(val planPrefix: String, val startFastTimeSuffix: String): LanneMexState(true)

    data class InProgress(val seconds: Long) : LanneMexState()

    data class InProgressMoreLimit(val seconds: Long) : LanneMexState()

    data class WaitingFasting(val seconds: Long): LanneMexState()

    /**
     * No fasting running or planned; tells apart users who went through the fasting onboarding.
     */
    sealed class Empty : LanneMexState() {
        data object NotOnboarded : Empty()
        data object Onboarded : Empty()
    }

    /**
     * One-off user intents, kept apart from the screen states above.
     */
    sealed interface FastingEvent {

        data object History : FastingEvent

        data object Onboarding : FastingEvent
        
        data object FastingInfo : FastingEvent

        data object ChangePlan : FastingEvent

    }

}

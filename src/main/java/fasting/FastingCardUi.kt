package fasting

/** The diary's fasting card: the actions a tap on it asks the diary screen to carry out. */
object FastingCardUi {

    sealed interface Action {
        /** No plan yet: open the fasting onboarding. */
        data object StartOnboarding : Action

        /** Open the fasting history. */
        data object OpenHistory : Action

        /** Open the change-plan screen. */
        data object ChangePlan : Action

        /** Open the fasting tab through its deep link. */
        data object OpenDeepLink : Action
    }
}

package entrymodels

/** What saving a custom entry reports to its screen: saved, or the message of a rejected entry. */
sealed interface ValidationEvent {
    data object Success : ValidationEvent

    data class Error(val message: String) : ValidationEvent
}

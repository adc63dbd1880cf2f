package zendesk.ui.compose.android.common.model

/**
 * The direction of a message cell, either inbound or outbound.
 */
internal enum class MessageDirection {
    /**
     * Inbound messages are received by this device; outbound ones are sent from it.
     */
    INBOUND,
    OUTBOUND,
}

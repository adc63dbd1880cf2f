/*
 * Fixed string labels for inbound and outbound message receipt states, covering sending, sent and
 * failure.
 */
package zendesk.ui.compose.android.conversation

internal object MessageReceiptConstants {
    const val Inbound = "Inbound"
    const val InboundFailed = "Inbound Failed"
    const val OutboundSending = "Outbound Sending..."
    const val OutboundSent = "Outbound Sent"
    const val OutboundFailed = "Outbound Failed"
}

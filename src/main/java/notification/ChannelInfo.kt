/*
 * Holds a channel id, name and description; id falls back to a fixed default.
 */
package notification

internal data class ChannelInfo(
    val id: String = "consultations_chat",
    val name: String,
    val description: String,
)

/*
 * Each initial chat message exposes text: a tip passes its title, and a user message passes its
 * message.
 */
package app.chat.model

sealed class InitialMessage(val text: String) {
    data class TipInitialMessage(
        val title: String,
        val tipId: Int?,
        val analyticsValue: String
    ) : InitialMessage(text = title)

    data class UserInitialMessage(val message: String): InitialMessage(text = message)
}

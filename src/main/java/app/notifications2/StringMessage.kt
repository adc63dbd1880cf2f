/*
 * Notification carrying one text; two instances are equal exactly when their texts are equal, and
 * the hash follows the text.
 */
package app.notifications2

import app.base.UiText

public class StringMessage(override val message: UiText) : NotificationMessage {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringMessage) return false

        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int = message.hashCode()

    override fun toString(): String = "StringMessage(message=$message)"
}

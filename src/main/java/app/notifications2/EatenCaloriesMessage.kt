/*
 * Marker notification with no text: all instances are equal and hash by class, so any two act as
 * one key.
 */
package app.notifications2

import app.base.UiText

public class EatenCaloriesMessage : NotificationMessage {
    // This message never carries text, so reading it fails.
    override val message: UiText
        get() = null!!

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EatenCaloriesMessage) return false

        return true
    }

    override fun hashCode(): Int = javaClass.hashCode()

    /**
     * Prints null for message without calling the getter.
     */
    override fun toString(): String = "EatenCaloriesMessage(message=${null})"
}

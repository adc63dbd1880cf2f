/*
 * Common shape for notifications: each one exposes its text.
 */
package app.notifications2

import app.base.UiText

public interface NotificationMessage {
    public val message: UiText
}

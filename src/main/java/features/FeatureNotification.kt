package features

import app.base.UiText
import app.notifications2.NotificationMessage

/** A snackbar message about a feature, shown by HomeActivity like the other inner notifications. */
class FeatureNotification(override val message: UiText) : NotificationMessage

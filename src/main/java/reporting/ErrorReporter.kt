package reporting

import analytics.Analytics
import app.analytics.events2.ErrorShownOnScreen
import app.analytics.events2.ErrorType
import app.analytics.events2.Screen

/**
 * Tracks that an error of the given type was shown to the user on a screen.
 */
object ErrorReporter {

    fun report(errorType: ErrorType, screen: Screen, analytics: Analytics) {
        analytics.trackEvent(ErrorShownOnScreen(errorType, screen))
    }
}

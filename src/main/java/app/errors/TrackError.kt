package app.errors

import analytics.Analytics
import app.analytics.events2.ErrorType
import app.analytics.events2.Screen
import reporting.ErrorReporter

/** Tracks that an error of the given type was shown on a screen (see ErrorReporter.report). */
fun trackError(errorType: ErrorType, screen: Screen, analytics: Analytics) =
    ErrorReporter.report(errorType, screen, analytics)

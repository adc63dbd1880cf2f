package app.fasting.snackbar

import java.util.concurrent.CancellationException

/**
 * Raised when a fasting date or time picker is closed without a choice.
 */
class FastingStateException : CancellationException()

/*
 * Sends log lines, user properties, the user id and exceptions to Firebase Crashlytics, serving as
 * both a crash reporter and an exception logger.
 */
package app.crashreporting

import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.ExceptionLogger
import logging.Logger

class CrashlyticsReporter : CrashReporter, ExceptionLogger {

    override fun logEvent(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }

    override fun setUserProperties(extra: Map<String, Any?>) {
        with(FirebaseCrashlytics.getInstance()) {
            for ((key, value) in extra) {
                // Strings pass through as they are, and Boolean, Double, Float, Long and Int
                // values become their toString text. Null and any other type, such as Short or
                // Char, only log a warning and are skipped.
                when (value) {
                    is String -> setCustomKey(key, value)
                    is Boolean -> setCustomKey(key, value.toString())
                    is Double -> setCustomKey(key, value.toString())
                    is Float -> setCustomKey(key, value.toString())
                    is Long -> setCustomKey(key, value.toString())
                    is Int -> setCustomKey(key, value.toString())
                    else -> Logger.w("can't setCustomKey for value = $value")
                }
            }
        }
    }

    override fun setUserId(id: String) {
        // Ids longer than 1024 characters are cut down
        FirebaseCrashlytics.getInstance().setUserId(id.take(1024))
    }

    override fun recordException(e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}

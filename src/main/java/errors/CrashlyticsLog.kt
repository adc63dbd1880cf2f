package errors

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Records this throwable as a non-fatal error in Crashlytics.
 */
fun Throwable.logCrashlytics() {
    FirebaseCrashlytics.getInstance().recordException(this)
}

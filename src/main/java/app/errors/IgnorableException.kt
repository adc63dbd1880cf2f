package app.errors

/**
 * An exception that decides for itself whether the crash reporter may skip it.
 */
interface IgnorableException {
    fun isIgnorable(): Boolean
}

/*
 * Supplies the fixed warning text for sessions skipped over invalid IDs.
 */
package app.core

internal object InvalidSessionIdMessage : () -> Any? {
    override fun invoke(): String =
        "Session is not being recorded due to invalid sessionId. sessionId must be a positive integer, usually Date().time."
}

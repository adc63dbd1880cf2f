/*
 * Supplies a fixed message for debouncer errors, as a function returning that text.
 */
package app.core

object DebouncerErrorMessage : () -> String {
    override fun invoke(): String {
        return "Debouncer error"
    }
}

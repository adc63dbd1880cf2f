/*
 * Pairs a LoadResult error type with a no-argument callback to run.
 */
package app.error

import app.ui2.LoadResult

data class ErrorMessageWithAction(val errorType: LoadResult, val action: () -> Unit) {
    override fun toString(): String = "WithAction(errorType=$errorType, action=$action)"
}

/*
 * Wraps a LoadResult error type and prints it as Message(errorType=…).
 */
package app.error

import app.ui2.LoadResult

data class ErrorMessage(val errorType: LoadResult) {
    override fun toString(): String = "Message(errorType=$errorType)"
}

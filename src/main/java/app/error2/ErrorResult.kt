/*
 * Wraps a resource error message; status stays 0 and cause null.
 */
package app.error2

import app.base.UiText

class ErrorResult(
    val message: UiText.Resource,
) {
    val status: Int = 0
    val cause: UiText? = null
}

/*
 * Analytics event named errorShown that sends the error type and screen values as params.
 */
package app.analytics.events2

import analytics3.ParamsEvent

data class ErrorShownOnScreen(
    val errorType: ErrorType,
    val screen: Screen
) : ParamsEvent("errorShown") {
    override val params = mapOf(
        "error" to errorType.value,
        "screen" to screen.value
    )
}

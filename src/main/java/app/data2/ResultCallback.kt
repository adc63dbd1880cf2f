package app.data2

import app.wiring.nutrition.FetchProductAccessesContinuation

/**
 * Single-method callback, so a lambda can be passed; the result's meaning is left to the caller.
 */
fun interface ResultCallback {
    fun handle(result: FetchProductAccessesContinuation): Any?
}

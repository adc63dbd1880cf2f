/*
 * Contract with one method that handles an IntentAction and may return null.
 */
package app.action2

interface AsyncTaskRunner {
    fun handle(action: IntentAction): Any?
}

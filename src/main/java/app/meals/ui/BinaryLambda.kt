/*
 * Adapts a stored receiver and callback into one (Any?) -> Any? function. If the constructor
 * arguments don't fit the branch sourceType picks, the casts in invoke throw ClassCastException.
 */
package app.meals.ui

import app.diary.viewmodel.SwitchLambda
import kotlin.Unit

// Runs one of several callbacks, chosen by sourceType.
class BinaryLambda(
    private val sourceType: Int,
    private val receiver: Any,
    private val callback: Any
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (sourceType) {
            // Value is an index into the callback list. The element is read but not used, so an
            // index out of range throws. Receiver must be a NullLambda, and null is returned.
            0 -> {
                val index = (value as Number).toInt()
                val items = callback as List<*>
                items[index]
                receiver as NullLambda
                null
            }
            else -> {
                val boolValue = value as Boolean
                val switchLambda = receiver as SwitchLambda
                // caseIndex is refreshed from resolveState() before the checked-change callback
                // runs.
                switchLambda.caseIndex.value = switchLambda.resolveState()
                val onCheckedChange = callback as (Boolean) -> Unit
                onCheckedChange(boolValue)
                Unit
            }
        }

    }
}

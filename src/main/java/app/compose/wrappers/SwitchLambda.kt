package app.compose.wrappers

import kotlin.jvm.internal.Ref
import kotlin.text.MatchResult

/**
 * Function object with two behaviours selected by [mode]:
 * - 0: content type of a list item; reads the item at the given index from the list
 *   and returns what the [NullLambda] gives for it.
 * - otherwise: regex replacement callback; stores the start of the first match and the
 *   end of the latest match in two [Ref.IntRef]s and replaces the match with an empty string.
 */
class SwitchLambda(
    private val first: Any,
    private val second: Any,
    private val mode: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (mode) {
        0 -> {
            val index = (value as Number).toInt()
            val item = (second as ArrayList<*>)[index]
            (first as NullLambda).invoke(item)
        }
        else -> {
            val result = value as MatchResult
            val start = first as Ref.IntRef
            if (start.element == -1) {
                start.element = result.range.first
            }
            (second as Ref.IntRef).element = result.range.last + 1
            ""
        }
    }
}

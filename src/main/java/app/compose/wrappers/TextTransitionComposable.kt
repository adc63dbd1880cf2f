/*
 * Stores two strings and, when invoked in composition, passes them to showWeightComparison, with
 * current as the original value.
 */
package app.compose.wrappers

import androidx.compose.runtime.Composable

class TextTransitionComposable(
    private val current: String,
    private val target: String
) {
    @Composable
    operator fun invoke() = showWeightComparison(original = current, target = target)
}

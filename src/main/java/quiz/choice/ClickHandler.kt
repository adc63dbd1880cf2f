/*
 * Runs an optional back callback: kind 0 skips a null callback, while any other kind throws
 * NullPointerException on null.
 */
package quiz.choice

import kotlin.jvm.functions.Function0

class ClickHandler(
    val kind: Int,
    val onBackClick: (() -> Unit)?
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> onBackClick?.invoke()
            else -> onBackClick!!.invoke()
        }
    }
}

/*
 * Wraps a callback as a function object, and every kind value runs it.
 */
package app.reactions

internal class ReactionClickAction(
    val kind: Int,
    val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> callback()
            else -> callback()
        }
    }
}

/*
 * Wraps a click callback as a function object, and every kind value runs the same callback.
 */
package app.reactions

class ActionClickAction(
    val kind: Int,
    val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> onClick()
            else -> onClick()
        }
    }
}

/*
 * Wraps a no-argument action as a Function0; invoking it runs that action whatever kind holds.
 */
package app.ui.components

class ClickAction(val kind: Int, val action: () -> Unit) : Function0<Unit> {

    override fun invoke() {
        return when (this.kind) {
            0 -> {
                action.invoke()
            }
            else -> {
                action.invoke()
            }
        }
    }

}

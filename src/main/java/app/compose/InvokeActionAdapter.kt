package app.compose

import app.callbacks5.ActionFunction0

/**
 * Lambda class wrapping an [ActionFunction0] into a [Function0].
 */
class InvokeActionAdapter(
    @JvmField val action: ActionFunction0
) : Function0<Unit> {

    /**
     * This adapter is remembered by the composer, so the click lambda stays stable until the
     * action itself changes.
     */
    override fun invoke() {
        action.invoke()
    }
}

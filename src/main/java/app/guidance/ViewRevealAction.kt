/*
 * Fades a tooltip in when invoked, so it can serve as a fade-end callback.
 */
package app.guidance

import app.ui2.fadeIn

internal class ViewRevealAction(
    private val view: TooltipView,
) : () -> Unit {
    override fun invoke() {
        view.fadeIn()
    }
}

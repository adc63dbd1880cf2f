/*
 * The fasting tab's primary button calls this as a function object. It reads the window payload
 * from the progress content and sends one event to the fragment's handler.
 */
package app.fasting.compose

import com.veltelio.uniwell.presentation.home.screens.fasting.fragment.FastingFragment
import fasting.FastingScreenEvent
import fasting.RecipeStatus

// The fasting tab's primary button: starts the upcoming fast, or finishes the running one.
class ContentActionRunner(
    val kind: Int,
    val content: RecipeStatus.ProgressStatus,
    val onEvent: FastingFragment.FastingEventHandler,
) : () -> Unit {
    override fun invoke() {
        val window = content.section.payload
        // A NotStarted level sends only the window's start. Any other level sends the whole
        // window, to be finished.
        onEvent(
            if (content.level == RecipeStatus.ProgressLevel.NotStarted) {
                FastingScreenEvent.StartFastingButtonPressed(window.start)
            } else {
                FastingScreenEvent.FinishFastingButtonPressed(window)
            }
        )
    }
}

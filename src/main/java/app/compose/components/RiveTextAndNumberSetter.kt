/*
 * Serves as the AndroidView update step, pushing number inputs and text run values into a
 * RiveAnimationView on each call.
 */
package app.compose.components

import app.rive.runtime.kotlin.RiveAnimationView

class RiveTextAndNumberSetter(
    private val stateMachineName: String?,
    private val textRunValues: Map<String, String>,
    private val numberStateValues: Map<String, Float>,
) : (RiveAnimationView) -> Unit {

    override fun invoke(view: RiveAnimationView) {
        // Number inputs need a state machine name, so a null name skips them while text runs are
        // still set.
        stateMachineName?.also {
            numberStateValues.forEach { (inputName, newValue) ->
                view.setNumberState(it, inputName, newValue)
            }
        }

        textRunValues.forEach { (textRunName, textRunValue) ->
            view.setTextRunValue(textRunName, textRunValue)
        }
    }
}

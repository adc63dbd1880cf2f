/*
 * Builds the RiveAnimationView used by RiveView. It registers the shared listener, loads the
 * resource, applies the fit and sets each boolean or number input. It adds an event forwarder when
 * events are wanted. The config's inputs and artboardName states are read only here, so later
 * changes to them don't reach a view that already exists.
 */
package app.compose.components

import android.content.Context

import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.core.RiveEvent

import app.rive.input.RiveViewConfig
import app.rive.input.StateMachineInput

import androidx.compose.runtime.State

class RiveViewFactory(
    private val listener: RiveListenerAdapter,
    private val riveAttributes: RiveViewConfig,
    private val onEvent: ((RiveEvent) -> Unit)?,
    private val updatedOnEvent: State<((RiveEvent) -> Unit)?>,
) : (Context) -> RiveAnimationView {

    override fun invoke(context: Context): RiveAnimationView {
        val inputs = riveAttributes.inputs.value
        val artboardName = riveAttributes.artboardName.value

        return RiveAnimationView(context).apply {
            registerListener(listener)

            // Autoplay is on only when there are no inputs; otherwise playback waits for
            // RiveView's listener to set isPlaying.
            setRiveResource(
                resId = riveAttributes.artboardIndex,
                stateMachineName = artboardName,
                autoplay = inputs.isEmpty(),
            )
            fit = riveAttributes.fit
            // Each input targets the state machine input named by input.name.
            inputs.forEach { input ->
                when (input) {
                    is StateMachineInput.BooleanInput -> setBooleanState(
                        stateMachineName = artboardName.orEmpty(),
                        inputName = input.name,
                        value = input.value,
                    )
                    is StateMachineInput.NumberInput -> setNumberState(
                        stateMachineName = artboardName.orEmpty(),
                        inputName = input.name,
                        value = input.value,
                    )
                }
            }
            // The forwarder is added only if event names are listed and a callback exists at
            // creation. It then reads updatedOnEvent for the current callback.
            if (riveAttributes.listenedEventNames.isNotEmpty() && onEvent != null) {
                addEventListener(RiveEventForwarder(riveAttributes, updatedOnEvent))
            }
        }
    }
}

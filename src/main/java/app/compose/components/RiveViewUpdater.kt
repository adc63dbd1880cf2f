/*
 * Runs as the AndroidView update step. It plays or pauses to match isPlaying and restarts when
 * isStopped differs from the trigger. Once the view is ready, it also writes the config's text
 * runs.
 */
package app.compose.components

import app.rive.runtime.kotlin.RiveAnimationView

import app.rive.input.RiveViewConfig

import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.Ref

class RiveViewUpdater(
    private val riveState: RiveState,
    private val currentRestartTrigger: Ref.BooleanRef,
    private val riveAttributes: RiveViewConfig,
    private val isViewReady: MutableState<Boolean>,
) : (RiveAnimationView) -> Unit {

    override fun invoke(view: RiveAnimationView) {
        if (riveState.isPlaying.value) {
            view.play()
        } else {
            view.pause()
        }

        // A mismatch means isStopped was toggled. Reset then play starts from the beginning, and
        // storing the new value keeps this Ref from restarting again.
        if (currentRestartTrigger.element != riveState.isStopped.value) {
            view.reset()
            view.play()
            currentRestartTrigger.element = riveState.isStopped.value
        }

        // Text runs are written only after the first state change has marked the view ready.
        if (isViewReady.value) {
            riveAttributes.texts.value.forEach { configTextRun ->
                view.setTextRunValue(
                    configTextRun.stringKey,
                    configTextRun.stringValue,
                )
            }
        }
    }
}

/*
 * Composes a Rive view from a RiveViewConfig and a RiveState. RiveViewFactory builds the view, a
 * remembered listener marks it ready on the first state machine state change, and RiveViewUpdater
 * applies play, pause, restart and text changes. Because isViewReady and the RiveState values are
 * Compose state, changing them reruns the update, and onRelease unregisters the listener.
 */
package app.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.core.RiveEvent

import app.rive.input.RiveViewConfig

import kotlin.jvm.internal.Ref

@Composable
fun RiveView(
    modifier: Modifier,
    state: RiveState = rememberRiveState(),
    riveAttributes: RiveViewConfig,
    onEvent: ((RiveEvent) -> Unit)? = null,
) {
    // Event forwarding reads this State, so a new onEvent lambda takes effect without recreating
    // the view.
    val updatedOnEvent: State<((RiveEvent) -> Unit)?> = rememberUpdatedState(newValue = onEvent)
    val currentRestartTrigger = Ref.BooleanRef()
    // A fresh Ref is made on each composition and seeded with the isStopped value remembered at
    // first composition; the updater compares against it.
    currentRestartTrigger.element = remember { state.isStopped.value }
    val isViewReady = remember { mutableStateOf(value = false) }
    val factoryListener = remember {
        object : RiveListenerAdapter() {
            override fun notifyStateChanged(stateMachineName: String, stateName: String) {
                isViewReady.value = true
                // With inputs, the factory turns autoplay off, so this first state change sets
                // isPlaying and the next update starts playback.
                if (riveAttributes.inputs.value.isNotEmpty()) {
                    state.isPlaying.value = true
                }
            }
        }
    }
    val factory = remember(
        riveAttributes,
        onEvent,
        updatedOnEvent,
    ) {
        RiveViewFactory(
            listener = factoryListener,
            riveAttributes = riveAttributes,
            onEvent = onEvent,
            updatedOnEvent = updatedOnEvent,
        )
    }
    val onRelease: (RiveAnimationView) -> Unit = remember {
        { view -> view.unregisterListener(factoryListener) }
    }

    AndroidView(
        factory = factory,
        modifier = modifier,
        onRelease = onRelease,
        update = RiveViewUpdater(
            riveState = state,
            currentRestartTrigger = currentRestartTrigger,
            riveAttributes = riveAttributes,
            isViewReady = isViewReady,
        ),
    )
}

@Composable
fun rememberRiveState(autoPlay: Boolean = true): RiveState {
    return remember { RiveState(autoPlay = autoPlay) }
}

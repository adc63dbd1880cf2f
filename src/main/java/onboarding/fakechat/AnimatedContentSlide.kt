/*
 * Renders a swipeable onboarding slide around a Rive animation and connects swipe navigation to
 * the previous and next callbacks. Wrappers and handlers are remembered per callback or state, so
 * recomposition reuses them. After composition, one effect toggles playback when animate changes
 * and another reports once that the slide was shown.
 */
package onboarding.fakechat

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import app.rive.runtime.kotlin.core.RiveEvent
import gestures.RiveStateEventHandler
import kotlinx.coroutines.CoroutineScope
import app.rive.input.RiveViewConfig
import app.compose.components.RiveView
import app.compose.components.RiveState
import riveview.SwipeableSlide
import app.compose.components.rememberRiveState
import slides.RiveStateAction

@Composable
fun AnimatedContentSlide(
    riveAttributes: RiveViewConfig,
    animate: Boolean,
    moveToNextScreen: () -> Unit,
    moveToPreviousScreen: () -> Unit,
    onRiveEvent: (RiveEvent) -> Unit,
    onUserShownSlide: () -> Unit,
    onRiveAnimationReloaded: () -> Unit,
) {
    // The flag passed here is true only when the config's input list is empty.
    val state = rememberRiveState(riveAttributes.inputs.value.isEmpty())
    // Kind 0 makes each navigation wrapper call its callback directly. Keying remember on the
    // callback rebuilds the wrapper when a new lambda arrives.
    SwipeableSlide(
        0.0f,
        remember(moveToPreviousScreen) { SlideNavigationAction(0, moveToPreviousScreen) },
        remember(moveToNextScreen) { ForwardNavigationAction(0, moveToNextScreen) },
        remember(state) { RiveStateEventHandler(state, 3) },
        remember(state) { RiveStateAction(state, 2) },
    ) {
        Column(modifier = Modifier.fillMaxSize().pointerInput(Unit, NoOpPointerInputHandler)) {
            Box(modifier = Modifier.fillMaxSize()) {
                RiveView(Modifier.fillMaxSize(), state, riveAttributes, onRiveEvent)
            }
            Box(modifier = Modifier.fillMaxSize().pointerInput(Unit, NoOpPointerDragHandler))
        }
    }

    // The effect restarts only when animate changes. Each time animate becomes true, isPlaying
    // flips and the reload callback fires. Becoming false does nothing.
    LaunchedEffect(
        animate,
        remember(animate, state, onRiveAnimationReloaded) {
            AnimatedContentSlideToggleEffect(animate, state, onRiveAnimationReloaded)
        },
    )

    // The Unit key runs this once per entry into composition, not on every recomposition.
    LaunchedEffect(Unit) {
        onUserShownSlide()
    }
}

// Flips the animation's playing flag and reports the reload when animate is set.
class AnimatedContentSlideToggleEffect(
    val animate: Boolean,
    val riveState: RiveState,
    val onRiveAnimationReloaded: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (animate) {
            riveState.isPlaying.value = !riveState.isPlaying.value
            onRiveAnimationReloaded()
        }
    }
}

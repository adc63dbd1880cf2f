/*
 * Starts the bounce in a new coroutine of the receiver scope without suspending the caller, and
 * sets isAnimating to false when that job ends, whether by finishing, cancellation or failure.
 */
package app.fasting.slider

import androidx.compose.runtime.MutableState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.SliderAnimationEffect(
    animateOnStart: Boolean,
    rotationAnimatable: Animatable<Float, AnimationVector1D>,
    startValue: Float,
    isAnimating: MutableState<Boolean>,
) {
    launch {
        SliderBounceAnimation(animateOnStart, rotationAnimatable, startValue)
    }.invokeOnCompletion { isAnimating.value = false }
}

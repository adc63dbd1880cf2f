/*
 * Only when animateOnStart is true, it waits half a second, eases the rotation to startValue + 20
 * over 600 ms, then springs it back to startValue.
 */
package app.fasting.slider

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

suspend fun SliderBounceAnimation(
    animateOnStart: Boolean,
    rotationAnimatable: Animatable<Float, AnimationVector1D>,
    startValue: Float,
) {
    if (!animateOnStart) return

    delay(0.5.seconds)
    val bounceSize = 20f

    rotationAnimatable.animateTo(
        startValue + bounceSize,
        animationSpec = tween(durationMillis = 600, easing = FastOutSlowInEasing),
    )

    // Damping 0.2 is well under 1, so the spring overshoots and oscillates around startValue
    // before it settles.
    rotationAnimatable.animateTo(
        startValue,
        animationSpec = SpringSpec(dampingRatio = 0.2f, stiffness = 200f),
    )
}

package slider

import kotlin.Unit
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.animation.core.Animatable

/**
 * Animates from the start value to the target with the given initial velocity, using
 * TickAnimationSpec.
 */
class AnimateToTargetSuspend(
    val initialValue: Float,
    val targetValue: Float,
    val initialVelocity: Float,
) : suspend (DragScope) ->
    Unit {
    override suspend fun invoke(
        scope: DragScope,
    ) {
        // Last animated value, shared with the per-frame block
        val endState =
            kotlin.jvm.internal.Ref.FloatRef()
        endState.element =
            initialValue
        // The animation starts at endState's initial value; the per-frame block receives the scope
        // and endState.
        val anim = Animatable(endState.element)
        anim.animateTo(
            targetValue,
            TickAnimationSpec,
            initialVelocity,
        ) {
            // Each frame drags by the step from the last animated value.
            scope.dragBy(value - endState.element)
            endState.element = value
        }
    }
}

package slider

import kotlin.Unit
import lambdas.LambdaGroup

/**
 * Animates from the start value to the target with the given initial velocity, using
 * TickAnimationSpec.
 */
class AnimateToTargetSuspend(
    val initialValue: Float,
    val targetValue: Float,
    val initialVelocity: Float,
) : suspend (g0.u_2) ->
    Unit {
    override suspend fun invoke(
        scope: g0.u_2,
    ) {
        // Last animated value, shared with the per-frame block
        val endState =
            kotlin.jvm.internal.Ref.FloatRef()
        endState.element =
            initialValue
        // The animation starts at endState's initial value; the per-frame block receives the scope
        // and endState.
        val anim = d0.e_2.a(endState.element)
        anim.c(
            targetValue,
            TickAnimationSpec,
            initialVelocity,
            LambdaGroup(7, scope, endState),
        )
    }
}

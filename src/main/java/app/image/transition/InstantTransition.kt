/*
 * Hands the finished request's drawable straight to the target with no animation. Its factory
 * builds one per request and is the instance used as Transition.Factory.DEFAULT.
 */
package app.image.transition

import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

/**
 * An [Transition] that transitions immediately to the final state.
 * 一个立即过渡到最终状态的[Transition]。
 *
 * 这是一个立即过渡到最终状态的过渡，指"不进行过渡"。
 */
class InstantTransition(
    val target: TransitionTarget,
    val state: ImageResult,
) : Transition {

    override fun transition() {
        when (state) {
            is SuccessResult -> target.onSuccess(state.drawable)
            is ErrorResult -> target.onError(state.drawable)
        }
    }

    class Factory : Transition.Factory {

        override fun createTransition(target: TransitionTarget, state: ImageResult): Transition {
            return InstantTransition(target, state)
        }

        /**
         * All instances compare equal because the factory holds no state, and hashCode uses the
         * class, so equal factories hash alike.
         */
        override fun equals(other: Any?) = other is Factory

        override fun hashCode() = javaClass.hashCode()
    }
}

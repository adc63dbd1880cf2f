package app.image.transition

import j6.f_2
import j6.i_2
import j6.p_2

/**
 * An [Transition] that transitions immediately to the final state.
 * 一个立即过渡到最终状态的[Transition]。
 *
 * 这是一个立即过渡到最终状态的过渡，指"不进行过渡"。
 */
class InstantTransition(
    val target: TransitionTarget,
    val state: i_2,
) : Transition {

    /**
     * Only p_2 and f_2 states are handled; any other i_2 subtype leaves the target untouched.
     */
    override fun transition() {
        when (state) {
            is p_2 -> target.onSuccess(state.a)
            is f_2 -> target.onError(state.a)
        }
    }

    class Factory : Transition.Factory {

        override fun createTransition(target: TransitionTarget, state: i_2): Transition {
            return InstantTransition(target, state)
        }

        /**
         * All instances are interchangeable because the factory holds no state.
         */
        override fun equals(other: Any?) = other is Factory

        override fun hashCode() = javaClass.hashCode()
    }
}

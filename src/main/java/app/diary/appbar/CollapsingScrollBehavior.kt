/*
 * Drives AppBarState from nested scroll. Before the child scrolls, each vertical delta moves the
 * offset; after it scrolls, the distance the child consumed builds up in initialValue, which
 * decides whether a positive delta may expand the bar. When a fling ends, the bar coasts with the
 * decay spec and then springs to fully expanded or fully collapsed. No scroll distance is consumed
 * here, so the child always receives the full delta.
 */
package app.diary.appbar

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.AnimationState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlin.math.abs
import kotlin.ranges.coerceIn

class CollapsingScrollBehavior(
    val state: AppBarState,
    val springSpec: AnimationSpec<Float>?,
    val decaySpec: DecayAnimationSpec<Float>?
) {
    val nestedScrollConnection = object : NestedScrollConnection {
        override fun onPreScroll(
            available: Offset,
            source: NestedScrollSource
        ): Offset {

            val delta = available.y
            if (delta > 0f) {
                // With heightLimit -144, an initialValue of -144 or less clamps to 0 and gives
                // fraction 1, which blocks expansion; initialValue 0 gives fraction 0 and lets the
                // bar expand.
                val currentFraction = if (state.heightLimit.floatValue != 0f) {
                    1f - (state.heightLimit.floatValue - state.initialValue.floatValue)
                        .coerceIn(
                            minimumValue = state.heightLimit.floatValue,
                            maximumValue = 0f
                        ) / state.heightLimit.floatValue
                } else {
                    0f
                }
                if (currentFraction >= 1f) return Offset.Zero
            }

            // This runs for both signs of delta; setOffset clamps the result to [heightLimit, 0].
            state.setOffset(state.offset.floatValue + delta)

            return Offset.Zero
        }

        override fun onPostScroll(
            consumed: Offset,
            available: Offset,
            source: NestedScrollSource
        ): Offset {
            state.initialValue.floatValue += consumed.y

            // The child consumed nothing of a positive delta, so it cannot scroll further that
            // way; resetting the counter allows expansion again.
            if (consumed.y == 0f && available.y > 0) {
                state.initialValue.floatValue = 0f
            }
            return Offset.Zero
        }

        override suspend fun onPostFling(
            consumed: Velocity,
            available: Velocity
        ): Velocity = settleAppBar(state, available.y, decaySpec, springSpec)
    }

    private suspend fun settleAppBar(
        state: AppBarState,
        velocity: Float,
        decaySpec: DecayAnimationSpec<Float>?,
        springSpec: AnimationSpec<Float>?
    ): Velocity {
        val collapsedFraction = state.collapsedFraction

        // Check if the app bar is completely collapsed/expanded
        if (collapsedFraction < 0.01f || collapsedFraction == 1f) {
            return Velocity.Zero
        }

        // This stays equal to the incoming velocity when no decay runs, so the whole velocity is
        // reported as consumed.
        var leftoverVelocity = velocity

        // Handle fling (decay) animation if needed
        if (decaySpec != null && abs(velocity) > 1f) {
            // The decay runs in its own coordinates from 0 and only the per-frame difference is
            // added, so setOffset clamps every step.
            var lastValue = 0f
            AnimationState(
                initialValue = 0f,
                initialVelocity = velocity
            ).animateDecay(decaySpec) {
                // Apply the calculated delta and update leftover velocity
                val delta = value - lastValue
                state.setOffset(state.offset.floatValue + delta)
                lastValue = value
                leftoverVelocity = this.velocity
            }
        }

        // Handle snap animation if needed
        if (springSpec != null) {
            if (state.offset.floatValue < 0f && state.offset.floatValue > state.heightLimit.floatValue) {
                val remainingOffset =
                    if (state.collapsedFraction < 0.5f) 0f else state.heightLimit.floatValue
                AnimationState(
                    initialValue = state.offset.floatValue
                ).animateTo(
                    targetValue = remainingOffset,
                    animationSpec = springSpec
                ) {
                    state.setOffset(value)
                }
            }
        }

        return Velocity(0f, leftoverVelocity)
    }
}

/*
 * Enumerates workout action states: idle, a selected Block2 with a CTA flag, progress, done, and
 * the not-enough-space and no-internet cases.
 */
package app.workout.state2

import workout2.Block2

sealed class WorkoutAction {
    object Idle : WorkoutAction()
    class Selected(val workoutUnit: Block2, val isCtaVisible: Boolean) : WorkoutAction()
    object Done : WorkoutAction()
    class Progress(val progress: Float) : WorkoutAction()
    object NotEnoughSpace : WorkoutAction()
    object NoInternet : WorkoutAction()
}

/*
 * Signals a quit by calling emitUnit on quitChannel.
 */
package presentation.workout.viewmodel

import app.util.emitUnit

internal suspend fun DailyWorkoutViewModel.onQuitWorkout() {
    quitChannel.emitUnit()
}

/*
 * Collects the view model's workouts flow in the receiver scope and hands each emitted id and
 * position to the listener, until that scope is cancelled.
 */
package app.workout.ui

import exploreworkouts.ExploreWorkoutsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal fun CoroutineScope.ExploreWorkoutsCollector(
    viewModel: ExploreWorkoutsViewModel,
    listener: (String, Int) -> Unit
) = viewModel.workouts.onEach { (id, position) -> listener(id, position) }.launchIn(this)

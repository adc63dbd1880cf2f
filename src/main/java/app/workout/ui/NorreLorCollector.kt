package app.workout.ui

import norrelor.NorreLorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Calls the listener with each id and position emitted by workouts; collection stops when this
 * scope is cancelled.
 */
internal fun CoroutineScope.NorreLorCollector(
    viewModel: NorreLorViewModel,
    listener: (String, Int) -> Unit
) = viewModel.workouts.onEach { (id, position) -> listener(id, position) }.launchIn(this)

package app.connectivity

import kotlinx.coroutines.flow.Flow

/*
 * A source of boolean state info that can be observed for changes.
 */
interface BooleanStateSource {

    /* Observe the state flow. */
    fun observeEnabled(): Flow<Boolean>

    /* Refresh the state. */
    fun refresh()
}

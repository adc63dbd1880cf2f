package app.connectivity

import qu.g_2

/*
 * A source of boolean state info that can be observed for changes.
 */
interface BooleanStateSource {

    /* Observe the state flow. */
    fun observeEnabled(): g_2<Boolean>

    /* Refresh the state. */
    fun refresh()
}

package app.contract

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Contract for sources that expose a flow and can refresh it.
 */
interface FlowSource {
    /**
     * Returns the flow.
     */
    val flow: MutableStateFlow<*>

    /**
     * Refreshes the flow.
     */
    fun refresh()
}

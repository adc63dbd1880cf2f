package app.contract

import qu.v0_2

/**
 * Contract for sources that expose a flow and can refresh it.
 */
interface FlowSource {
    /**
     * Returns the flow.
     */
    val flow: v0_2

    /**
     * Refreshes the flow.
     */
    fun refresh()
}

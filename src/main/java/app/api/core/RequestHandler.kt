package app.api.core

import flow.FlowStateHolder

interface RequestHandler<Response> {
    val state: FlowStateHolder<Unit>
    /**
     * Returns null when no response is produced; the state tracks progress without carrying a
     * value.
     */
    suspend fun execute(): Response?
    fun reset()
}

package task.api

/**
 * Single-method interface, so a suspend lambda can be passed where a task is expected.
 */
fun interface SuspendTask {
    suspend fun execute()
}

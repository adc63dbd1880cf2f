package app.asynctask.domain

/** A one-shot background call, such as marking the user active. */
interface AsyncTaskRunner {
    suspend fun execute()
}

package app.di.factories

import app.asynctask.domain.AsyncTaskRunner

/** Runs the task and reports its outcome as a Result. */
class TaskRunnerImpl(
    private val runner: AsyncTaskRunner,
) {
    suspend fun handle(): Result<Unit> = runCatching { runner.execute() }
}

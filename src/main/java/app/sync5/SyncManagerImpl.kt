/*
 * Runs one sync step: run moves to the dispatcher given by weightProvider and calls clearAll on
 * the UserDataSource there. Any failure except cancellation is passed to ErrorLogger and
 * swallowed, so run finishes normally.
 */
package app.sync5

import app.data.source.UserDataSource
import logging.ErrorLogger
import app.provider3.Providers
import timber.log.Timber
import kotlinx.coroutines.withContext
import usecase.SuspendAction
import kotlin.coroutines.cancellation.CancellationException

class SyncManagerImpl(private val dispatcherProvider: Providers, private val learnRepository : UserDataSource): SuspendAction<Unit> {

    private suspend fun syncLearnEvents() {
        Timber.d("Trying to sync learn events")
        try {
            learnRepository.clearAll()
        } catch (ex: Throwable) {
            // Rethrowing CancellationException keeps cancellation of the coroutine working, since
            // catching Throwable would otherwise absorb it.
            if (ex is CancellationException) throw ex
            ErrorLogger.log(ex)
        }
    }

    override suspend fun run() {
        withContext(dispatcherProvider.weightProvider) {
            syncLearnEvents()
        }
    }
}

/*
 * Polls a repository for the meal plan async task and publishes its latest status through a
 * replaying shared flow. checkAsyncRequest starts at most one polling run, guarded by an atomic
 * flag, and doWork waits until notifications are enabled, then fetches the task list with bounded
 * retries. An in-progress task goes to startPooling, which re-fetches it every two seconds until
 * it leaves InProgress. A failed task's id is kept so reloadFailedAsyncTask can resubmit it and
 * start a new run.
 */
package network.async.managers

import app.api.core.RequestHandler
import app.asyncprocess.AsyncProcessRepository
import app.model.process.AsyncProcessModel
import app.model.process.AsyncProcessStatus
import app.model.process.AsyncProcessType
import app.settings3.AppSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Implementation of [RequestHandler] for Meal Plan async process status information.
 *
 * This manager checks if the meal plan record is being processed in async mode.
 *
 * @property coroutineScope The [CoroutineScope] in which the queries related to async processes should be executed.
 * @property asyncProcessRepository The [AsyncProcessRepository] for getting statuses of an async process.
 */
internal class MealPlanAsyncProcessManagerImpl(
    private val coroutineScope: CoroutineScope,
    private val asyncProcessRepository: AsyncProcessRepository,
    private val authManager: AppSettings,
) : RequestHandler {
    /**
     * A replay of one lets a collector that subscribes through getState receive the most recent
     * status map at once.
     */
    private val processFlow = MutableSharedFlow<Map<AsyncProcessType, AsyncProcessStatus>>(1)
    private val processState = processFlow.asSharedFlow()
    /**
     * True while a polling run is active, and cleared on each path where doWork or startPooling
     * finishes.
     */
    private val isPooling = AtomicBoolean(false)

    /**
     * Holds the id of the last task reported as Failed, or null if there is none.
     */
    private var lastErrorCode: Int? = null

    private val checkRetryCount: AtomicInteger = AtomicInteger(0)
    private val emptyRetryCount: AtomicInteger = AtomicInteger(0)

    override fun checkAsyncRequest() {
        // Only the caller that flips the flag from false starts a run, so calls made during an
        // active run do nothing.
        if (isPooling.compareAndSet(false, true)) {
            checkRetryCount.set(0)
            emptyRetryCount.set(0)
            lastErrorCode = null
            coroutineScope.launch {
                doWork()
            }
        }
    }

    override fun getState(): SharedFlow<Map<AsyncProcessType, AsyncProcessStatus>> =
        processState

    override suspend fun reloadFailedAsyncTask() {
        val lastErrorCode = lastErrorCode
        // With no stored failed id there is nothing to resubmit, so MealPlan is reported as Failed
        // instead.
        if (lastErrorCode == null) {
            processes[AsyncProcessType.MealPlan] = AsyncProcessStatus.Failed
            processFlow.emit(processes)
        } else {
            asyncProcessRepository.submitAsyncTask(lastErrorCode)
            // checkAsyncRequest resets lastErrorCode to null, and it starts nothing if a run is
            // still active.
            checkAsyncRequest()
        }
    }

    /**
     * Keeps the latest status per type; this same map is emitted after every change.
     */
    private val processes = linkedMapOf<AsyncProcessType, AsyncProcessStatus>()

    private suspend fun doWork() {
        try {
            if (!authManager.isNotificationsEnabled()) {
                waitingToken()
            }

            val mealPlanStatus = asyncProcessRepository.getAsyncTaskList()

            // Retry a limited number of times while the list is still empty.
            if (mealPlanStatus.isEmpty() && emptyRetryCount.getAndIncrement() <= 5) {
                delay(2000L)
                doWork()
                return
            }

            val status = mealPlanStatus.firstOrNull {
                it.type == AsyncProcessType.MealPlan
            }

            if (status != null) {
                processes[status.type] = status.status
                processFlow.emit(processes)

                if (status.status == AsyncProcessStatus.InProgress) {
                    startPooling(status)
                } else {
                    if (status.status == AsyncProcessStatus.Failed) {
                        // On failure the id is kept for resubmission and the polling flag is
                        // cleared so a later checkAsyncRequest starts a new run.
                        lastErrorCode = status.id
                        isPooling.set(false)
                    } else {
                        isPooling.set(false)
                    }
                }
            } else {
                isPooling.set(false)
            }
        } catch (t: Exception) {
            // Counting works the same way, so the seventh consecutive exception ends the run.
            // Exceptions thrown in startPooling also land here and restart from the task list.
            if (checkRetryCount.getAndIncrement() > 5) {
                isPooling.set(false)
            } else {
                delay(2000)
                doWork()
            }
        }
    }

    private suspend fun startPooling(process: AsyncProcessModel) {
        delay(2000)
        val status =
            asyncProcessRepository.fetchAsyncTask(process.id)

        processes[status.type] = status.status
        processFlow.emit(processes)

        if (status.status == AsyncProcessStatus.InProgress) {
            startPooling(status)
        } else {
            if (status.status == AsyncProcessStatus.Failed) {
                lastErrorCode = status.id
            }
        }

        // This runs at each recursion level once the task has left InProgress.
        isPooling.set(false)
    }

    /**
     * Re-checks every two seconds, with no limit, until notifications are enabled.
     */
    private suspend fun waitingToken() {
        delay(2000L)

        if (authManager.isNotificationsEnabled()) {
            return
        } else {
            waitingToken()
        }
    }
}

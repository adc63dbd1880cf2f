/*
 * Runs one task chosen by type on the owner it holds. Type 1 carries most of the logic: a
 * constraint-tracking worker checks for cancellation, resolves its delegate, loads its work spec,
 * registers for constraint changes, and then fails, requests retry, or starts the delegate and
 * forwards its result. Type 3 sets an animated drawable's layer progress while holding its
 * semaphore; the other types forward to one call on the owner.
 */
package app.tasks2

import android.util.Log
import android.widget.TextView
import androidx.work.impl.workers.ConstraintTrackingWorker
import animation.AnimatedDrawable
import callbacks.DispatchRunnable
import androidx.work.impl.constraints.listen
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.futures.AbstractFuture
import logging.WorkLogger
import tasks.DeferredAction
import app.fasting.changeplantime.UiTask
import workers.ConstraintTrackingLog
import workers.WorkerRunnable
import androidx.work.impl.WorkManagerImpl
import java.util.concurrent.Semaphore
import zendesk.messaging.android.internal.conversationslistscreen.list.ConversationsListView
import zendesk.ui.android.conversation.receipt.MessageReceiptView

class TaskRunner(
    val owner: Any,
    val type: Int
) : Runnable {
    /**
     * Type values above 5 or below 0 all reach the else branch, which expects a TextView.
     */
    override fun run() {
        when (type) {
            0 -> (owner as androidx.media3.ui.DefaultTimeBar).stopScrubbing(false)
            1 -> {
                val andThen = owner as ConstraintTrackingWorker
                // A cancelled future ends the run before any delegate is created.
                if (andThen.future.value is AbstractFuture.Cancellation) {
                    return
                }
                val workerClassName = andThen.inputData.b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                val log = WorkLogger.get()
                if (workerClassName == null || workerClassName.isEmpty()) {
                    log.error(ConstraintTrackingLog.TAG, "No worker to delegate to.")
                    // A missing or empty class name ends the work as failed without delegation.
                    andThen.future.set(androidx.work.ListenableWorker.Result.failure())
                    return
                }
                andThen.delegate = andThen.workerFactory.b(
                    andThen.applicationContext, workerClassName, andThen.a
                )
                // A null delegate ends the work as failed, the same result as a missing class
                // name.
                if (andThen.delegate == null) {
                    log.debug(ConstraintTrackingLog.TAG, "No worker to delegate to.")
                    andThen.future.set(androidx.work.ListenableWorker.Result.failure())
                    return
                }
                val l = WorkManagerImpl.getInstance(andThen.applicationContext)
                val workSpecDao = l.workDatabase.workSpecDao()
                val workSpecId = andThen.id.toString()
                // The spec is looked up by this worker's id in string form.
                val workSpec = workSpecDao.getWorkSpec(workSpecId)
                // Without a stored work spec the constraints cannot be checked, so the work ends
                // as failed.
                if (workSpec == null) {
                    andThen.future.set(androidx.work.ListenableWorker.Result.failure())
                    return
                }
                val workConstraintsTracker = WorkConstraintsTracker(l.trackers)
                val taskExecutor = l.workTaskExecutor.taskCoroutineDispatcher
                // Constraint changes for this spec are reported to this worker on the task
                // dispatcher; the returned handle goes to the listener added next.
                val workConstraintsCallback = workConstraintsTracker.listen(workSpec, taskExecutor, andThen)
                // SynchronousExecutor runs the listener on the thread that completes the future,
                // and since it is added before any result is set, every exit below triggers it.
                andThen.future.addListener(WorkerRunnable(workConstraintsCallback, 0), SynchronousExecutor())
                // Unmet constraints at start mean the delegate never starts and the work asks for
                // a retry.
                if (!workConstraintsTracker.areAllConstraintsMet(workSpec)) {
                    log.debug(ConstraintTrackingLog.TAG, "Constraints not met for delegate $workerClassName. Requesting retry.")
                    andThen.future.set(androidx.work.ListenableWorker.Result.Retry())
                    return
                }
                log.debug(ConstraintTrackingLog.TAG, "Constraints met for delegate $workerClassName")
                try {
                    val delegate = andThen.delegate!!
                    val startWorkFuture = delegate.startWork()
                    // The delegate's result is handled when its future completes, on the
                    // background executor rather than inline.
                    startWorkFuture.addListener(DispatchRunnable(2, andThen, startWorkFuture), andThen.backgroundExecutor)
                } catch (throwable: Throwable) {
                    val tag = ConstraintTrackingLog.TAG
                    val msg = "Delegated worker $workerClassName threw exception in startWork."
                    // The stack trace goes to Logcat only when the logger's minimum level is 3 or
                    // lower.
                    if ((log as WorkLogger.LogcatLogger).minimumLevel <= 3) {
                        Log.d(tag, msg, throwable)
                    }
                    val lock = andThen.b
                    // Under lock b, flag c picks the outcome: set gives Retry, clear gives
                    // failure.
                    synchronized(lock) {
                        if (andThen.c) {
                            log.debug(tag, "Constraints were unmet, Retrying.")
                            andThen.future.set(androidx.work.ListenableWorker.Result.Retry())
                        } else {
                            andThen.future.set(androidx.work.ListenableWorker.Result.failure())
                        }
                    }
                }
                return
            }
            2 -> (owner as UiTask).perform()
            3 -> {
                val drawable = owner as AnimatedDrawable
                // The progress write below happens only while a permit of progressLock is held.
                val semaphore: Semaphore = drawable.progressLock
                val player = drawable.rootLayer
                // Without a root layer the task returns before touching the semaphore.
                if (player == null) return
                var acquired = false
                try {
                    semaphore.acquire()
                    acquired = true
                    // The progress value is read from the animator while the permit is held.
                    player.setProgress(drawable.animator.animatedValue())
                } catch (e: InterruptedException) {
                    // Interrupted while waiting for the lock; this update is skipped.
                    Thread.currentThread().interrupt()
                } finally {
                    // Release runs only when the permit was actually taken.
                    if (acquired) semaphore.release()
                }
            }
            4 -> (owner as DeferredAction).execute()
            5 -> ConversationsListView.a(owner as ConversationsListView)
            else -> MessageReceiptView.d(owner as TextView)
        }
    }
}

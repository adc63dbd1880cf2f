/*
 * Stores a case number, a target and an already available result; run() picks one action by case.
 * Case 0 passes the result along a dispatcher's listener chain. Case 1 waits on a library future
 * and sends its list, trimmed to a transaction size limit, or null on failure. Case 2 completes an
 * image-capture processing request on the main thread and posts the capture exception to the app's
 * executor. Any other value adds an app event to the shared queue, then either flushes at once or
 * schedules a delayed flush.
 */
package tasks

import androidx.camera.core.ImageCaptureException
import app.serial.DispatchRunnable
import androidx.media3.session.legacy.MediaBrowserServiceCompat
import androidx.camera.core.imagecapture.ProcessingRequest
import androidx.core.util.Preconditions
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.AppEventsLogger.FlushBehavior
import com.facebook.appevents.FlushReason
import com.google.common.util.concurrent.ListenableFuture
import app.crashshield.CrashGuard
import androidx.media3.common.util.Log
import androidx.camera.core.impl.utils.Threads
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit

/**
 * Runnable that hands an already available result to one of several targets chosen by [case].
 */
class ResultRunnable : Runnable {
    val case: Int
    val target: Any?
    val result: Any?

    constructor(case: Int, target: Any?, result: Any?) {
        this.case = case
        this.target = target
        this.result = result
    }

    override fun run() {
        when(case) {
            0 -> (target as EventDispatcher)
                    .let { c -> c.listener.`this$0`.s.N(result as ShowErrorContinuation?) }
            1 -> (target as ListenableFuture<*>)
                    .let { c ->
                        val callback = result as MediaBrowserServiceCompat.Result<Any?>
                        try {
                            // get() blocks until the future is done. A null list is sent as null.
                            val list = c.get() as List<*>?
                            callback.sendResult(if (list == null) null else androidx.media3.session.MediaUtils.truncateListBySize(list, androidx.media3.session.MediaUtils.TRANSACTION_SIZE_LIMIT_IN_BYTES))
                        } catch (e: CancellationException) {
                            Log.w("MLSLegacyStub", "Library operation failed", e)
                            callback.sendResult(null)
                        } catch (e: ExecutionException) {
                            Log.w("MLSLegacyStub", "Library operation failed", e)
                            callback.sendResult(null)
                        } catch (e: InterruptedException) {
                            Log.w("MLSLegacyStub", "Library operation failed", e)
                            callback.sendResult(null)
                        }
                    }
            2 -> (target as ProcessingRequest)
                    .mCallback
                    .let { f ->
                        Threads.checkMainThread()
                        // An aborted request does nothing here: it is not marked complete and
                        // nothing is dispatched.
                        if (!f.mIsAborted) {
                            Preconditions.checkState(f.mCaptureFuture.isDone(), "onImageCaptured() must be called before onFinalResult()")
                            // The request is marked complete before the app executor is given
                            // work. The exception passed on may be null.
                            f.markComplete()
                            val exception = this.result as ImageCaptureException?
                            Threads.checkMainThread()
                            val request = f.mTakePictureRequest
                            request.getAppExecutor().execute(DispatchRunnable(2, request, exception))
                        }
                    }
            else -> (target as AccessTokenAppIdPair)
                    .let { pair ->
                        val event = result as AppEvent?
                        if (CrashGuard.isTracked(AppEventQueue::class.java)) {
                            // This returns from the lambda only, which ends run().
                            return@let
                        }
                        try {
                            val collection = AppEventQueue.appEventCollection
                            // The collection's lock is held only while the event is added. The
                            // count below is read after the lock is released.
                            synchronized(collection) {
                                // If no session state exists for the pair, the event is dropped.
                                val sessionEventsState = collection.getSessionEventsState(pair)
                                sessionEventsState?.addEvent(event)
                            }
                            // If flushes are not explicit-only and the count is above the
                            // threshold, the queue flushes now. Otherwise a flush is scheduled 15
                            // seconds out, unless one is already pending.
                            if (AppEventsLogger.getFlushBehavior() != FlushBehavior.EXPLICIT_ONLY
                                    && AppEventQueue.appEventCollection.getEventCount() > AppEventQueue.NUM_LOG_EVENTS_TO_TRY_TO_FLUSH_AFTER) {
                                AppEventQueue.flush(FlushReason.EVENT_THRESHOLD)
                            } else if (AppEventQueue.scheduledFuture == null) {
                                AppEventQueue.scheduledFuture = AppEventQueue.singleThreadExecutor.schedule(AppEventQueue.flushRunnable, 15L, TimeUnit.SECONDS)
                            }
                        } catch (e: Throwable) {
                            // Any Throwable from the queue work is recorded instead of thrown.
                            CrashGuard.trackCrash(AppEventQueue::class.java, e)
                        }
                    }
        }
    }
}

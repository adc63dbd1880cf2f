/*
 * Stores a case number, a target and an argument at construction. On run() it casts target and
 * argument to the types that case needs and does one action. Case 0 waits on a future and sends
 * its extras, or an error, to a custom-action result. Case 1 completes a task source with a call's
 * result or its exception. Case 2 stores the audio service and opens a condition variable, and any
 * other value passes an EditText to an observer.
 */
package app.callbacks3

import android.content.Context
import android.media.AudioManager
import android.view.View
import android.widget.EditText
import androidx.media3.common.audio.AudioManagerCompat
import browser.CustomActionResult
import com.google.firebase.messaging.FirebaseMessaging
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.ListenableFuture
import app.crashshield.CrashGuard
import androidx.media3.common.util.Log
import androidx.media3.common.util.ConditionVariable
import com.facebook.appevents.aam.MetadataViewObserver
import androidx.media3.common.util.Assertions
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException

    /**
     * Runnable that dispatches to one of several actions chosen by [case].
     */

    class ActionRunnable : Runnable {
        /**
         * Only 0, 1 and 2 have their own branch; any other value, such as 3 or -1, takes the view
         * branch. A case paired with the wrong target or argument types fails with
         * ClassCastException in run().
         */
        val case: Int
        val target: Any?
        val arg: Any?

        constructor(case: Int, target: Any?, arg: Any?) {
            this.case = case
            this.target = target
            this.arg = arg
        }

        override fun run() {
            when (case) {
                0 -> {
                    val future = target as ListenableFuture<*>
                    val result = arg as CustomActionResult
                    try {
                        // get() blocks the running thread until the future finishes.
                        val sessionResult = future.get() as ErrorCode
                        Assertions.checkNotNull(sessionResult, "SessionResult must not be null")
                        result.sendResult(sessionResult.extras)
                    } catch (e: CancellationException) {
                        Log.w("MLSLegacyStub", "Custom action failed", e)
                        result.sendError()
                    } catch (e: ExecutionException) {
                        Log.w("MLSLegacyStub", "Custom action failed", e)
                        result.sendError()
                    } catch (e: InterruptedException) {
                        Log.w("MLSLegacyStub", "Custom action failed", e)
                        result.sendError()
                    }
                }
                1 -> {
                    val callback = arg as TaskCompletionSource<Any?>
                    val messaging = target as FirebaseMessaging
                    try {
                        // An exception from the call goes into the task source, so whoever waits
                        // on its task sees the failure instead of this runnable throwing.
                        callback.setResult(messaging.a())
                    } catch (e: Exception) {
                        callback.setException(e)
                    }
                }
                2 -> {
                    // The static field is assigned before open(), so a thread released from the
                    // condition variable finds it already set.
                    AudioManagerCompat.audioManager = (target as Context)
                        .getSystemService("audio") as AudioManager?
                    val listener = arg as ConditionVariable
                    listener.open()
                }
                else -> {
                    val v = target as View?
                    val listener = arg as MetadataViewObserver?
                    if (CrashGuard.isTracked(MetadataViewObserver::class.java)) {
                        return
                    }
                    try {
                        if (v is EditText) {
                            listener!!.processEditText(v)
                        }
                    } catch (e: Throwable) {
                        // A NullPointerException from a null observer is caught here as well, and
                        // it is recorded instead of thrown.
                        CrashGuard.trackCrash(
                            MetadataViewObserver::class.java, e
                        )
                    }
                }
            }
        }
    }

package app.callbacks3

import android.content.Context
import android.media.AudioManager
import android.view.View
import android.widget.EditText
import audio.AudioManagerHolder
import browser.CustomActionResult
import com.google.firebase.messaging.FirebaseMessaging
import completion.CompletionSource
import future.PendingResult
import guard.CrashGuard
import androidx.media3.common.util.Log
import androidx.media3.common.util.ConditionVariable
import observer.ViewObserver
import androidx.media3.common.util.Assertions
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException

    /**
     * Runnable that dispatches to one of several actions chosen by [case].
     */

    class ActionRunnable : Runnable {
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
                    // Waits on the future; any cancel, failure or interrupt is logged and sent as
                    // an error so the caller always gets an answer.
                    val future = target as PendingResult
                    val result = arg as CustomActionResult
                    try {
                        val sessionResult = future.get() as ErrorCode
                        // A null session result throws here, which the catch blocks do not handle.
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
                    val callback = arg as CompletionSource
                    val messaging = target as FirebaseMessaging
                    try {
                        // Any exception from the call completes the source exceptionally, so it is
                        // always completed one way or the other.
                        callback.setResult(messaging.a())
                    } catch (e: Exception) {
                        callback.setException(e)
                    }
                }
                2 -> {
                    // May store null if the service is not available; the signal is opened in any
                    // case so waiters wake up.
                    AudioManagerHolder.audioManager = (target as Context)
                        .getSystemService("audio") as AudioManager?
                    val listener = arg as ConditionVariable
                    listener.open()
                }
                else -> {
                    val v = target as View?
                    val listener = arg as ViewObserver?
                    if (CrashGuard.isDisabled(ViewObserver::class.java)) {
                        // Nothing is done while CrashGuard has ViewObserver disabled.
                        return
                    }
                    try {
                        // Only EditText views are processed; the listener must be non-null when v
                        // is one.
                        if (v is EditText) {
                            listener!!.process(v)
                        }
                    } catch (e: Throwable) {
                        // Failures go to CrashGuard and are not rethrown.
                        CrashGuard.handle(
                            ViewObserver::class.java, e
                        )
                    }
                }
            }
        }
    }

/*
 * Stores a case number, a target and an argument; run() picks one action by case. Case 0 passes
 * decoder counters along a dispatcher's listener chain. Case 1 logs a login heartbeat unless the
 * logger class is crash-tracked. Case 2 submits a list to a capture session, and case 3 registers
 * a provider with a lazy set. Any other value runs a wrapped runnable and reports its failure.
 */
package tasks

import android.os.Bundle
import camera.CaptureSession
import components.LazySet
import app.crashshield.CrashGuard
import javax.inject.Provider
import com.facebook.login.LoginLogger
import androidx.media3.exoplayer.DecoderCounters
import work.JobRunner

/**
 * Runnable that dispatches to one of several actions chosen by [case].
 */
class LoggingRunnable : Runnable {
    val case: Int
    val target: Any?
    val arg: Any?

    constructor(case: Int, target: Any?, arg: Any?) {
        this.case = case
        this.target = target
        this.arg = arg
    }

    override fun run() {
        when(case) {
            0 -> (target as EventDispatcher)
                    .let { d -> d.listener.`this$0`.s.u0(arg as DecoderCounters?) }
            1 -> (target as LoginLogger)
                    .run {
                        val bundle = arg as Bundle?
                        if (!CrashGuard.isTracked(LoginLogger::class.java)) {
                            try {
                                logger.logEventImplicitly("fb_mobile_login_heartbeat", bundle)
                            } catch (e: Throwable) {
                                CrashGuard.trackCrash(LoginLogger::class.java, e)
                            }
                        }
                    }
            2 -> (target as CaptureSession)
                    .run {
                        // The tracker is taken before submit() and released in finally, so it is
                        // released even when submit() throws.
                        val pending = tracker
                        try {
                            submit(arg as ArrayList<*>?)
                        } finally {
                            pending.release()
                        }
                    }
            3 -> (target as LazySet)
                    .let { set ->
                        val provider = arg as Provider
                        // Holding the set's lock makes the null check and the add one step for
                        // other code locking the same set. While values is null the provider is
                        // queued; after that, its value is fetched and added at once.
                        synchronized(set) {
                            if (set.values == null) {
                                set.providers.add(provider)
                            } else {
                                set.values!!.add(provider.get())
                            }
                        }
                    }
            else -> {
                val r: Runnable = (target as Runnable)
                try {
                    r.run()
                } catch (e: Exception) {
                    (arg as JobRunner.Job).owner.onFailure(e)
                    throw e
                }
            }
        }
    }
}

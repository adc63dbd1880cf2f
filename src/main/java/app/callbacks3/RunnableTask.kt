/*
 * Runs one of five jobs chosen by kind. Kind 0 sends the current playback position to every
 * connected controller, then makes one call through session.h.i. Kind 1 recreates an activity,
 * with a reflective relaunch on API levels below 28. Kind 2 calls NexusWrapper.c, kind 3 processes
 * pending events under CrashGuard, and any other value calls ButtonBannerView.b.
 */
package app.callbacks3

import androidx.core.app.ActivityRecreator
import activityrestart.TokenCaptureTask
import activityrestart.UnregisterCallbacksTask
import android.app.Activity
import android.os.Build
import android.os.RemoteException
import appevents.PendingEventsProcessor
import app.crashshield.CrashGuard
import io.intercom.android.sdk.NexusWrapper
import androidx.media3.common.util.Log
import zendesk.ui.android.common.buttonbanner.ButtonBannerView

class RunnableTask(
    val target: Any?,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val session = target as androidx.media3.session.MediaSessionImpl
                // session.x is read under the lock on session.a; when it is set, the task returns
                // before reading the position or calling session.x().
                synchronized(session.a) {
                    if (session.x) {
                        return
                    }
                }

                // The position is read once, and the same value goes to every controller.
                val position = session.t.E0()

                // Positions go out only when no message 1 is pending and MediaUtils.areSessionPositionInfosInSamePeriodOrAd accepts the new
                // position against the stored one.
                if (!session.c.hasMessages(1) && androidx.media3.session.MediaUtils.areSessionPositionInfosInSamePeriodOrAd(
                        position,
                        session.s.c
                    )
                ) {
                    val connectedControllers = session.g.j
                    val controllers = connectedControllers.f()
                    // Each controller gets its own PositionUpdate, which combines the shared
                    // position with the two values connectedControllers.j returns for that
                    // controller with 16 and 17.
                    for (i in 0 until controllers.size) {
                        val controller = controllers[i] as androidx.media3.session.MediaSession.ControllerInfo
                        val j2 = connectedControllers.j(controller, 16)
                        val j3 = connectedControllers.j(controller, 17)
                        session.b(controller, PositionUpdate(position, j2, j3, controller))
                    }

                    try {
                        session.h.i.d(
                            0, position, true, true, 0
                        )
                    } catch (e2: RemoteException) {
                        // A RemoteException is logged and dropped, so session.x() below still
                        // runs.
                        Log.e("MediaSessionImpl", "Exception in using media1 API", e2)
                    }
                }
                // Runs after the position step whether or not positions were sent.
                session.x()
            }

            1 -> {
                val activity = target as Activity
                // A finishing activity is left alone.
                if (!activity.isFinishing) {
                    val sdk = Build.VERSION.SDK_INT
                    if (sdk >= 28) {
                        activity.recreate()
                    } else {
                        // API 26 and 27 use the reflective relaunch method; below 26 the tracked
                        // path calls activity.recreate() instead.
                        val needsRelaunch = sdk == 26 || sdk == 27
                        val relaunchMethod = ActivityRecreator.requestRelaunchActivityMethod
                        var relaunched = false
                        // The tracked path needs one of the performStop methods, and on 26 or 27
                        // it also needs the relaunch method. Otherwise relaunched stays false and
                        // a plain recreate() follows.
                        if ((!needsRelaunch || relaunchMethod != null) &&
                            (ActivityRecreator.performStopActivity3ParamsMethod != null || ActivityRecreator.performStopActivity2ParamsMethod != null)
                        ) {
                            try {
                                val token = ActivityRecreator.tokenField.get(activity)
                                if (token != null) {
                                    val activityThread = ActivityRecreator.mainThreadField.get(activity)
                                    if (activityThread != null) {
                                        val application = activity.application
                                        val callbacks = ActivityRecreator.LifecycleCheckCallbacks(activity)
                                        // The lifecycle callbacks are registered and the token
                                        // capture is posted before the relaunch or recreate call.
                                        // Unregistration is posted in finally, so it is queued
                                        // even if that call throws. Both run later on mainHandler,
                                        // in the order posted.
                                        application.registerActivityLifecycleCallbacks(callbacks)
                                        val handler = ActivityRecreator.mainHandler
                                        handler.post(TokenCaptureTask(callbacks, token))
                                        try {
                                            if (needsRelaunch) {
                                                relaunchMethod!!.invoke(
                                                    activityThread, token, null, null, 0, false, null, null, false, false
                                                )
                                            } else {
                                                activity.recreate()
                                            }
                                        } finally {
                                            handler.post(UnregisterCallbacksTask(application, callbacks))
                                        }
                                        // Set only after the call returns; a null token or null
                                        // main thread leaves it false.
                                        relaunched = true
                                    }
                                }
                            } catch (th: Throwable) {
                                // Any failure falls back to a plain recreate() below
                            }
                        }
                        if (!relaunched) {
                            activity.recreate()
                        }
                    }
                }
            }

            2 -> {
                NexusWrapper.c(target as NexusWrapper)
            }

            3 -> {
                val processor = target as PendingEventsProcessor
                // Once CrashGuard tracks a crash for PendingEventsProcessor, later runs skip
                // process(); a Throwable from process() is recorded rather than thrown.
                if (!CrashGuard.isTracked(PendingEventsProcessor::class.java)) {
                    try {
                        processor.process()
                    } catch (th: Throwable) {
                        CrashGuard.trackCrash(PendingEventsProcessor::class.java, th)
                    }
                }
            }

            else -> {
                ButtonBannerView.b(target as ButtonBannerView)
            }
        }
    }
}

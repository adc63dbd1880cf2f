/*
 * Serves three roles, with source cast per entry point. It is an async step that applies source as
 * a function and returns its future, a listener event that reports device info or state, and a
 * transport transformer that encodes a session event to UTF-8 bytes.
 */
package app.callbacks3

import android.util.Log
import androidx.camera.core.impl.utils.futures.AsyncFunction
import kotlin.jvm.functions.Function1
import com.google.common.util.concurrent.AbstractFuture
import player.PlayerApi
import androidx.media3.common.util.ListenerSet
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents
import com.google.android.datatransport.Transformer
import kotlin.text.Charsets

/**
 * source must match the entry point: CameraInitStep for apply, y_2 or MediaControllerImplLegacy.ControllerInfo for invoke (by
 * kind), EventGdtLogger for transform.
 */
class SessionEventLogger(
    val source: Any?,
    val kind: Int,
) :
    ListenerSet.Event<Any?>, AsyncFunction<Any?, Any?>, Transformer<Any?, Any?> {

    override fun apply(obj: Any?): AbstractFuture<Any?> {
        // The function's result must be an AbstractFuture, or the cast throws ClassCastException.
        return (source as Function1<Any?, Any?>).invoke(obj) as AbstractFuture<Any?>
    }

    override fun invoke(o: Any?) {
        val listener = o as PlayerApi.Listener
        // Kind 0 reports device info from a PlayerInfo; every other kind reports state 4 from a
        // controller info's playerInfo.
        if (kind == 0) listener.onDeviceInfoChanged((source as androidx.media3.session.PlayerInfo).deviceInfo)
        else listener.onStateChanged(4, (source as androidx.media3.session.MediaControllerImplLegacy.ControllerInfo).playerInfo.t)
    }

    override fun transform(o: Any?): Any? {
        val sessionEvent = o as SessionEvent
        source as EventGDTLogger
        val sessionReportString = SessionEvents.SESSION_EVENT_ENCODER.encode(sessionEvent)
        // Each event is logged in full at debug level before it is converted to bytes.
        Log.d("EventGDTLogger", "Session Event: $sessionReportString")
        return sessionReportString.toByteArray(Charsets.UTF_8)
    }
}

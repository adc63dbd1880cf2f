package app.callbacks3

import android.content.Context
import android.view.KeyEvent
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionImpl
import androidx.media3.session.MediaSessionLegacyStub
import app.compat.SessionManagerCompat
import app.legacy.StubTask
import app.registry.Gatekeepers
import org.json.JSONObject

/**
 * Kind 0 handles a key event; any other kind refreshes cached gatekeepers, using first, second and
 * third as id, Context and preference key.
 */
class GatekeeperFetchTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val callback = first as MediaSessionImpl.MediaPlayPauseKeyHandler
                val host = callback.`this$0`
                val controller = second as MediaSession.ControllerInfo
                if (host.k(controller)) {
                    host.a(third as KeyEvent, false)
                } else {
                    val remoteUser: SessionManagerCompat.RemoteUser = controller.a
                    val impl: MediaSessionLegacyStub = host.sessionLegacyStub
                    impl.dispatchSessionTaskWithPlayerCommand(1, StubTask(impl, 4), remoteUser, true)
                }
                // Cleared after either branch.
                callback.playPauseTask = null
            }
            else -> {
                val applicationId = first as String
                val context = second as Context
                val gateKeepersKey = third as String
                val gatekeepersObject: JSONObject = Gatekeepers.fetchGatekeepers()
                // An empty result leaves the stored copy and lastFetchTime as they were.
                if (gatekeepersObject.length() != 0) {
                    Gatekeepers.store(applicationId, gatekeepersObject)
                    context.getSharedPreferences(
                        "com.facebook.internal.preferences.APP_GATEKEEPERS",
                        0
                    ).edit()
                        .putString(gateKeepersKey, gatekeepersObject.toString())
                        .apply()
                    Gatekeepers.lastFetchTime = System.currentTimeMillis()
                }
                // Callbacks are polled and the loading flag cleared whether or not anything was
                // stored.
                Gatekeepers.pollCallbacks()
                Gatekeepers.isLoading.set(false)
            }
        }
    }
}

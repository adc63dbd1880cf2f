/*
 * Runs one of two deferred jobs chosen by kind, casting the untyped first, second and third slots
 * to the types that job expects. Kind 0 completes a pending play/pause key press on a media
 * session; every other kind finishes an app gatekeeper fetch for an application id and persists
 * the result.
 */
package app.callbacks3

import android.content.Context
import android.view.KeyEvent
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionImpl
import androidx.media3.session.MediaSessionLegacyStub
import androidx.media3.session.legacy.MediaSessionManager
import app.legacy.StubTask
import com.facebook.internal.FetchedAppGateKeepersManager
import org.json.JSONObject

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
                // When host.k accepts the controller, the key event goes straight to host.a.
                // Otherwise a legacy-stub task is dispatched under player command 1 for the
                // controller's remote user.
                if (host.k(controller)) {
                    host.a(third as KeyEvent, false)
                } else {
                    val remoteUser: MediaSessionManager.RemoteUserInfo = controller.remoteUserInfo
                    val impl: MediaSessionLegacyStub = host.sessionLegacyStub
                    impl.dispatchSessionTaskWithPlayerCommand(1, StubTask(impl, 4), remoteUser, true)
                }
                // The pending task reference is cleared on both branches, once the key has been
                // dispatched.
                callback.playPauseTask = null
            }
            else -> {
                val applicationId = first as String
                val context = second as Context
                val gateKeepersKey = third as String
                val gatekeepersObject: JSONObject = FetchedAppGateKeepersManager.getAppGateKeepersQueryResponse(applicationId)
                // An empty response skips parsing, storing and the timestamp, so the previously
                // stored gatekeepers stay as they were.
                if (gatekeepersObject.length() != 0) {
                    FetchedAppGateKeepersManager.parseAppGateKeepersFromJSON(applicationId, gatekeepersObject)
                    context.getSharedPreferences(
                        "com.facebook.internal.preferences.APP_GATEKEEPERS",
                        0
                    ).edit()
                        .putString(gateKeepersKey, gatekeepersObject.toString())
                        .apply()
                    FetchedAppGateKeepersManager.timestamp = System.currentTimeMillis()
                }
                // These two steps run whether or not the response was empty, so waiting callbacks
                // are always polled and the loading flag is always cleared.
                FetchedAppGateKeepersManager.pollCallbacks()
                FetchedAppGateKeepersManager.isLoading.set(false)
            }
        }
    }
}

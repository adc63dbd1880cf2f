/*
 * Runs one of three callbacks chosen by kind. Kind 0 queues a session task for a controller that
 * sends a success result. Kind 1 removes a controller from the connected-controllers manager,
 * found by its binder. Any other kind uploads a view-tree payload for app indexing when its MD5
 * hash differs from the last digest.
 */
package app.callbacks3

import android.os.IBinder
import androidx.media3.session.ConnectedControllersManager
import androidx.media3.session.IMediaController
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionImpl
import androidx.media3.session.MediaSessionStub
import app.crashshield.CrashGuard
import com.facebook.internal.Utility
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import app.serial.CommandMarker
import com.facebook.appevents.codeless.ViewIndexer
import kotlin.text.Charsets

class SessionCallbackTask(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (first as MediaSessionImpl).sessionStub.queueSessionTaskWithPlayerCommandForControllerInfo(
                second as MediaSession.ControllerInfo,
                Int.MIN_VALUE,
                1,
                MediaSessionStub.sendSessionResultSuccess(CommandMarker(4))
            )
            1 -> {
                val caller = first as MediaSessionStub
                val binder: IBinder = (second as IMediaController).asBinder()
                val connected: ConnectedControllersManager<IBinder> = caller.connectedControllersManager
                // When g finds no controller for the binder, m is not called.
                val controller = connected.g(binder)
                if (controller != null) {
                    connected.m(controller)
                }
            }
            else -> {
                val payload = first as String
                val treeSyncer = second as ViewIndexer
                // When the crash guard reports the indexer class as crashing, the upload is
                // skipped entirely. Any throwable raised inside is handed to the guard instead of
                // propagating.
                if (CrashGuard.isCrashing(ViewIndexer::class.java)) return
                try {
                    val mD5 = payload.toByteArray(Charsets.UTF_8)
                    val hash = Utility.hashWithAlgorithm("MD5", mD5)
                    val settings = AccessToken.getCurrentAccessToken()
                    // upload only when the tree hash differs from the last one sent
                    if (hash == null || hash != treeSyncer.previousDigest) {
                        // A null hash never matches, so the payload is still sent when
                        // hashWithAlgorithm returns null. The hash travels with the request.
                        treeSyncer.processRequest(
                            ViewIndexer.buildAppIndexingRequest(
                                payload,
                                settings,
                                FacebookSdk.getApplicationId(), "app_indexing"
                            ),
                            hash
                        )
                    }
                } catch (w: Throwable) {
                    CrashGuard.handleThrowable(ViewIndexer::class.java, w)
                }
            }
        }
    }
}

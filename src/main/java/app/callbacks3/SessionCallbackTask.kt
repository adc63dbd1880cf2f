package app.callbacks3

import android.os.IBinder
import androidx.media3.session.ConnectedControllersManager
import androidx.media3.session.IMediaController
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionImpl
import androidx.media3.session.MediaSessionStub
import app.fensatix.CrashGuard
import com.facebook.internal.Utility
import com.facebook.AccessToken
import app.sdk.LoggingMode
import app.serial.CommandMarker
import app.treesync.TreeSyncer
import kotlin.text.Charsets

/**
 * Runs one of three jobs chosen by kind. first and second are cast to the types that kind needs,
 * so a mismatched pair fails with ClassCastException only when run.
 */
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
                val controller = connected.g(binder)
                if (controller != null) {
                    connected.m(controller)
                }
            }
            else -> {
                val payload = first as String
                val treeSyncer = second as TreeSyncer
                // Does nothing while CrashGuard has TreeSyncer flagged.
                if (CrashGuard.isCrashing(TreeSyncer::class.java)) return
                try {
                    val mD5 = payload.toByteArray(Charsets.UTF_8)
                    val hash = Utility.hashWithAlgorithm("MD5", mD5)
                    val settings = AccessToken.getCurrentAccessToken()
                    // upload only when the tree hash differs from the last one sent
                    if (hash == null || hash != treeSyncer.lastHash) {
                        treeSyncer.upload(
                            TreeSyncer.Payload.create(
                                payload,
                                settings,
                                LoggingMode.applicationId()
                            ),
                            hash
                        )
                    }
                } catch (w: Throwable) {
                    // Every Throwable, errors included, goes to CrashGuard and does not escape the
                    // thread.
                    CrashGuard.handleThrowable(TreeSyncer::class.java, w)
                }
            }
        }
    }
}

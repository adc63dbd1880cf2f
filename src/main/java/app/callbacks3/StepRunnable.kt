/*
 * Runs one of six callbacks chosen by kind. Kind 0 stores a new media controller in its holder,
 * delivers it at once if the holder is connected, and registers a follow-up listener. Kind 1
 * installs a player into a media session and activates the legacy session. Kind 2 completes a
 * constraint-tracking worker's future. The remaining kinds forward an item to a join listener or
 * hand off to static helpers.
 */
package app.callbacks3

import android.os.RemoteException
import android.widget.ImageView
import androidx.media3.session.MediaController
import androidx.media3.session.MediaSessionImpl
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.google.common.util.concurrent.ListenableFuture
import app.items.Item
import app.join.JoinView
import app.tasks.PairTask
import androidx.media3.common.util.Log
import com.appsflyer.internal.AFj1sSDK
import zendesk.ui.android.conversation.receipt.MessageReceiptView

class StepRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val binding = first as ControllerHolder
                val adapter = second as MediaController
                binding.controller = adapter
                if (binding.connected) {
                    binding.deliver(adapter)
                }
                binding.addListener(PairTask(1, binding, adapter), HolderCallback(binding))
            }
            1 -> {
                val host = first as MediaSessionImpl
                val impl = host.sessionLegacyStub
                val session = second as WrappedPlayer
                host.playerWrapper = session
                val listener = MediaSessionImpl.PlayerListener(host, session)
                session.addListener(listener)
                host.playerListener = listener
                try {
                    // A RemoteException from the legacy stub is logged and setup continues, so the
                    // session is still activated and its snapshot is still taken.
                    impl.i.i(0, session)
                } catch (e: RemoteException) {
                    Log.e("MediaSessionImpl", "Exception in using media1 API", e)
                }
                val sessionPlayer = impl.k
                // The legacy session is marked active before each active listener is told through
                // onActiveChanged.
                sessionPlayer.backing.session.setActive(true)
                for (listener2 in sessionPlayer.activeListeners) {
                    listener2.onActiveChanged()
                }
                // The snapshot and the command set are read after the new listener is attached, so
                // host.s and host.h come from the newly installed player.
                host.s = session.snapshot()
                host.h(session.commands())
            }
            2 -> {
                val worker = first as ConstraintTrackingWorker
                val innerFuture = second as ListenableFuture<androidx.work.ListenableWorker.Result>
                // Under the lock on worker.b, flag c decides the outcome. When c is false, d
                // follows innerFuture; when it is true, d is completed with Retry at once.
                synchronized(worker.b) {
                    if (!worker.c) {
                        worker.d.setFuture(innerFuture)
                    } else {
                        worker.d.set(androidx.work.ListenableWorker.Result.Retry())
                    }
                    Unit
                }
            }
            3 -> {
                val view = first as JoinView.JoinBinding
                val item = second as Item
                view.`this$0`.listener.onItem(item)
            }
            4 -> AFj1sSDK.a(first as AFj1sSDK, second as Runnable)
            else -> MessageReceiptView.b(first as ImageView, second as MessageReceiptView)
        }
    }
}

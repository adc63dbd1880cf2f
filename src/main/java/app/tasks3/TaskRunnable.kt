/*
 * Runs one deferred action, chosen by an integer kind, on a stored target. Each branch casts the
 * target to the type it expects. Kind 0 cancels a completable job, and kind 1 marks a task session
 * stopped and then finishes it. Kind 2 and any other kind pass the target to static helpers. Kind
 * 3 registers a capture session as closing and then closes it.
 */
package app.tasks3

import app.tasks4.TaskDispatcher
import app.tasks4.TaskSession
import io.intercom.android.sdk.Intercom
import android.widget.ImageView
import kotlinx.coroutines.Job
import kotlinx.coroutines.CompletableJob
import androidx.core.util.Preconditions
import androidx.camera.camera2.internal.SynchronizedCaptureSessionBaseImpl
import zendesk.ui.android.conversation.receipt.MessageReceiptView

internal class TaskRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // If the target's type does not match its kind, the cast throws
                // ClassCastException, here and in every other branch.
                val job: Job = target as CompletableJob
                job.cancel(null)
            }

            1 -> {
                val taskSession = target as TaskSession
                taskSession.stopped = true
                taskSession.finish()
            }

            2 -> {
                Intercom.a(target as Intercom)
            }

            3 -> {
                val session = target as SynchronizedCaptureSessionBaseImpl
                session.u("Session call super.close()")
                // This throws NullPointerException with the given message if no capture session
                // was opened. The session is added to the closing set under the repository lock
                // before the close call, and a TaskDispatcher of kind 4 is then queued on
                // session.d.
                Preconditions.checkNotNull(session.mCameraCaptureSessionCompat, "Need to call openCaptureSession before using this API.")
                val repository = session.mCaptureSessionRepository
                synchronized(repository.mLock) {
                    repository.mClosingCaptureSession.add(session)
                }
                session.g.a.a.close()
                session.d.execute(TaskDispatcher(session, 4))
            }

            else -> {
                MessageReceiptView.c(target as ImageView)
            }
        }
    }
}

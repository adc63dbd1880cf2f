/*
 * Runs one of three actions, casting target and payload to the types that branch expects; a kind
 * that does not match its arguments fails with ClassCastException.
 */
package app.ui.support

import com.google.firebase.perf.v1.TraceMetric
import config.ButtonState
import app.crashshield.CrashGuard
import process.AppState
import remote.Dispatcher
import remote.RequestBatch
import remote.Response2

// kind selects which of the three actions runs
class ActionRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val host = target as com.facebook.login.widget.LoginButton
                // Skips all work once CrashGuard tracks this button; any failure below is reported
                // to CrashGuard against the button instead of propagating.
                if (!CrashGuard.isTracked(host)) {
                    val state = payload as ButtonState?
                    if (state != null) {
                        try {
                            // A null state was already skipped; the button updates only for an
                            // enabled state while it is visible.
                            if (state.isEnabled &&
                                host.getVisibility() == android.view.View.VISIBLE
                            ) {
                                host.h(state.buttonState)
                            }
                        } catch (t: Throwable) {
                            CrashGuard.trackCrash(host, t)
                        }
                    }
                }
            }
            1 -> {
                val host = target as com.google.firebase.perf.metrics.AppStartTrace
                val trace = payload as TraceMetric.Builder
                // The trace metric is built here, at run time, and passed along with the
                // FOREGROUND_BACKGROUND state.
                host.b.c(trace.build(), AppState.FOREGROUND_BACKGROUND)
            }
            else -> {
                val callbacks = target as ArrayList<android.util.Pair<Dispatcher.DispatchCallback, Response2>>
                val requests = payload as RequestBatch
                // Every response reaches its callback before any batch listener is told the batch
                // is complete.
                callbacks.forEach { pair ->
                    pair.first.onResponse(pair.second)
                }
                for (listener in requests.listeners) {
                    listener.onBatchComplete(requests)
                }
            }
        }
    }
}

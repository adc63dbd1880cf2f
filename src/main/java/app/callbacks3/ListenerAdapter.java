/*
 * Multi-role adapter whose stored target changes type with the role. As an observer handle,
 * dispose removes a Function1 from Compose's global write observers under the snapshot lock and
 * then advances the global snapshot. As listener-set events, it forwards a FlagSet to onEvents, or
 * PlayerInfo's seekBackIncrementMs to onSeekBackIncrementChanged. As a future resolver, kind 3
 * registers a capture callback on a CaptureConfig builder, and any other kind stores the completer
 * on a RequestCompleteListener.
 */
package app.callbacks3;

import kotlin.collections.CollectionsKt;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.snapshots.SnapshotKt;

public final class ListenerAdapter implements util.ListenerSet.Event, util.ListenerSet.IterationFinishedEvent,
        snapshot.ObserverHandle, androidx.concurrent.futures.CallbackToFutureAdapter.Resolver {
    public final int kind;
    public final Object target;

    public ListenerAdapter(Object obj, int n) {
        this.kind = n;
        this.target = obj;
    }

    @Override
    public void dispose() {
        Function1 observer = (Function1) target;
        synchronized (SnapshotKt.getLock()) {
            // minus returns a new list, which replaces the field rather than changing the old one;
            // if the observer is absent, the contents stay the same.
            SnapshotKt.globalWriteObservers = CollectionsKt.minus((Iterable) SnapshotKt.globalWriteObservers, observer);
        }
        // Runs only after the lock has been released.
        SnapshotKt.advanceGlobalSnapshot();
    }

    @Override
    public void invoke(Object obj, FlagSet flags) {
        Player.Listener listener = (Player.Listener) obj;
        // Wraps the flags in Player.Events, so the listener gets the whole batch in a single
        // onEvents call.
        listener.onEvents(new Player.Events(flags));
    }

    @Override
    public Object attachCompleter(androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) {
        // Only kind 3 is special; each other kind, including any set through the first
        // constructor, treats target as a RequestCompleteListener.
        switch (kind) {
            case 3:
                {
                    // The completer is wrapped in a capture callback that is added to the builder,
                    // so it is tied to this capture config.
                    camera.CompleterCaptureCallback callback = new camera.CompleterCaptureCallback(completer);
                    ((androidx.camera.core.impl.CaptureConfig.Builder) target).addCameraCaptureCallback(callback);
                    return "submitStillCapture";
                }
            default:
                {
                    requests.RequestMonitor.RequestCompleteListener requestCompleter =
                            (requests.RequestMonitor.RequestCompleteListener) target;
                    // Stores the completer on the listener itself; the return value is only a
                    // description string.
                    requestCompleter.completer = completer;
                    return "RequestCompleteListener[" + requestCompleter + "]";
                }
        }
    }

    @Override
    public void invoke(Object obj) {
        ((Player.Listener) obj).onSeekBackIncrementChanged(((androidx.media3.session.PlayerInfo) target).seekBackIncrementMs);
    }

    /**
     * Builds the kind-3 resolver around captureConfig.
     */
    public ListenerAdapter(camera.CapturePipeline.PreCaptureTask task, androidx.camera.core.impl.CaptureConfig.Builder captureConfig) {
        this.kind = 3;
        this.target = captureConfig;
    }
}

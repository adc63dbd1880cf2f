/*
 * Runnable whose kind selects one of five actions on target and argument. Kind 0 queues a session
 * task for a controller with Integer.MIN_VALUE and 12, along with a when-ready result from a
 * RolloutAdapter. Kind 1 acquires a DRM session for a preacquired reference, and kind 2 collects a
 * CPU reading. Kind 3 calls SessionReplay.h with a config, and any other kind forwards a
 * disconnected camera device to a wrapped state callback.
 */
package app.callbacks3;

import android.hardware.camera2.CameraDevice;
import android.os.Looper;

import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;

import com.amplitude.android.sessionreplay.SessionReplay;
import com.amplitude.android.sessionreplay.config.SessionReplayConfig;
import com.google.firebase.perf.v1.CpuMetricReading;

import java.util.Objects;

public final class MultiTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public MultiTaskRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((androidx.media3.session.MediaSessionImpl) target).sessionStub
                        .queueSessionTaskWithPlayerCommandForControllerInfo((androidx.media3.session.MediaSession.ControllerInfo) argument, Integer.MIN_VALUE, 12,
                        androidx.media3.session.MediaSessionStub.sendSessionResultWhenReady(new app.rollout.RolloutAdapter()));
                return;
            case 1:
                {
                    DefaultDrmSessionManager.PreacquiredSessionReference reference = (DefaultDrmSessionManager.PreacquiredSessionReference) target;
                    DefaultDrmSessionManager manager = reference.this$0;
                    // Acquires only while the manager's prepare count is nonzero and the reference
                    // has not been released; otherwise the call does nothing and the reference is
                    // not tracked.
                    if (manager.prepareCallsCount != 0 && !reference.isReleased) {
                        Looper looper = manager.playbackLooper;
                        // Throws NullPointerException if the playback looper is unset, before any
                        // session is acquired.
                        Objects.requireNonNull(looper);
                        // The session is acquired on the playback looper with the given Format and
                        // false as the last flag, then stored on the reference.
                        reference.session = manager.acquireSession(looper, reference.eventDispatcher, (media.Format) argument, false);
                        // Only references that actually received a session are added here.
                        manager.preacquiredSessionReferences.add(reference);
                    }
                    return;
                }
            case 2:
                {
                    gauges.CpuGaugeCollector collector = (gauges.CpuGaugeCollector) target;
                    CpuMetricReading reading = collector.collect((com.google.firebase.perf.util.Timer) argument);
                    // A null reading records nothing.
                    if (reading != null) {
                        collector.readings.add(reading);
                    }
                    return;
                }
            case 3:
                SessionReplay.h((SessionReplay) target, (SessionReplayConfig) argument);
                return;
            default:
                ((cameracompat.CameraDeviceCompat.StateCallbackWrapper) target).callback
                        .onDisconnected((CameraDevice) argument);
                return;
        }
    }
}

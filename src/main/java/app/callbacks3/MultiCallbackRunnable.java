/*
 * Runnable whose kind picks one of five actions, each casting target and argument to the types
 * that case needs. Kind 0 queues a session task for a controller with Integer.MIN_VALUE and 11,
 * along with a success result wrapping SpacerComposables(2). Kind 1 marks a task entry finished,
 * and kind 2 hands a seek map to a progressive media period. Kind 3 collects one CPU reading, and
 * any other kind forwards an opened camera device to a wrapped state callback.
 */
package app.callbacks3;

import android.hardware.camera2.CameraDevice;

import com.google.firebase.perf.v1.CpuMetricReading;

public final class MultiCallbackRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public MultiCallbackRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((androidx.media3.session.MediaSessionImpl) target).sessionStub
                        .queueSessionTaskWithPlayerCommandForControllerInfo((androidx.media3.session.MediaSession.ControllerInfo) argument, Integer.MIN_VALUE, 11,
                        androidx.media3.session.MediaSessionStub.sendSessionResultSuccess(new app.serial.SpacerComposables(2)));
                return;
            case 1:
                {
                    tasks.TaskCallback taskCallback = (tasks.TaskCallback) target;
                    tasks.TaskEntry entry = (tasks.TaskEntry) argument;
                    // The registry lookup has no null check, so the entry's key must already be
                    // present or a NullPointerException follows.
                    taskCallback.owner.this$0.registry.entries.get(entry.key).setFinished(true);
                    return;
                }
            case 2:
                ((androidx.media3.exoplayer.source.ProgressiveMediaPeriod) target).setSeekMap((extractor.SeekMap) argument);
                return;
            case 3:
                {
                    gauges.CpuGaugeCollector collector = (gauges.CpuGaugeCollector) target;
                    // collect may return null, and such readings are not added to the list.
                    CpuMetricReading reading = collector.collect((com.google.firebase.perf.util.Timer) argument);
                    if (reading != null) {
                        collector.readings.add(reading);
                    }
                    return;
                }
            // Any kind above 3 lands here, and the argument must be a CameraDevice.
            default:
                ((cameracompat.CameraDeviceCompat.StateCallbackWrapper) target).callback
                        .onOpened((CameraDevice) argument);
                return;
        }
    }
}

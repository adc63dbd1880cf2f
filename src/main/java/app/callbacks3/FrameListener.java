/*
 * One class that serves three unrelated callback roles, with the type of target depending on the
 * role. As an image-available listener, it treats target as an ImageForwarder and, under that
 * forwarder's lock, moves the newest frame from the reader into the forwarder's ImageWriter,
 * optionally overriding its timestamp. As an async transform, kind 2 starts a capture session's
 * pipeline, and any other kind treats target as a PreCaptureTask that, for a TRUE input, waits for
 * a camera result with a timeout. As a listener-set event, it reports PlayerInfo's maximum
 * seek-to-previous position to a player listener.
 */
package app.callbacks3;

import android.media.Image;

import java.util.concurrent.TimeUnit;

import com.google.common.util.concurrent.ListenableFuture;

public final class FrameListener implements util.ListenerSet.Event, androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener,
        camerafutures.AsyncTransform {
    public final int kind;
    public final Object target;

    public FrameListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onImageAvailable(androidx.camera.core.impl.ImageReaderProxy image) {
        imagewriter.ImageForwarder client = (imagewriter.ImageForwarder) target;
        Object lock;
        // Holding the forwarder's lock makes the cancel check and the queueing one unit, so a
        // cancel made under the same lock cannot land between them.
        lock = client.lock;
        synchronized (lock) {
            if (client.canceled) {
                // do nothing if the client is already canceled
                return;
            }
            // Takes only the newest available frame; a null result means none is ready, and the
            // call ends with nothing queued.
            androidx.camera.core.ImageProxy frame = image.acquireLatestImage();
            if (frame == null) {
                return;
            }
            Image mediaImage = frame.getImage();
            if (mediaImage != null) {
                // The timestamp is overwritten only when the override is on and the stored
                // timestamp is not -1; with -1, the image keeps its own timestamp.
                if (client.overrideTimestamp) {
                    long frameTimestamp = client.timestamp;
                    if (frameTimestamp != -1L) {
                        mediaImage.setTimestamp(frameTimestamp);
                    }
                }
                // Frames whose getImage returns null are skipped.
                client.imageWriter.queueInputImage(mediaImage);
            }
        }
    }

    @Override
    public ListenableFuture apply(Object bool) {
        // Only kind 2 is special; every other value, including 0 and 1, takes the pre-capture
        // path.
        switch (kind) {
            case 2:
                return ((capture.CaptureSession) target).pipeline.start();
            default:
                {
                    Boolean bool2 = (Boolean) bool;
                    camera.CapturePipeline.PreCaptureTask preCaptureTask = (camera.CapturePipeline.PreCaptureTask) target;
                    ListenableFuture futureWork;
                    // Boolean.TRUE.equals also accepts a null input, which takes the else branch
                    // just as FALSE does.
                    if (Boolean.TRUE.equals(bool2)) {
                        long elapsedRealtimeNanos = preCaptureTask.timeoutNanos;
                        app.callbacks.FeatureToggleListener countByteArraySupplier = new app.callbacks.FeatureToggleListener(7);
                        // The conversion truncates: 1,500,000 ns becomes 1 ms, and anything under
                        // 1,000,000 ns becomes 0.
                        long maxTimeToWaitMillis = TimeUnit.NANOSECONDS.toMillis(elapsedRealtimeNanos);
                        camera.CapturePipeline.ResultListener jobCompleter =
                                new camera.CapturePipeline.ResultListener(countByteArraySupplier);
                        camera.CameraControl bgTaskQueue = preCaptureTask.cameraControl;
                        bgTaskQueue.addResultListener(jobCompleter);

                        // Removes the result listener once its future is done
                        com.google.firebase.messaging.o_2 task = new com.google.firebase.messaging.o_2(1, bgTaskQueue, jobCompleter);
                        androidx.concurrent.futures.CallbackToFutureAdapter.SafeFuture completer = jobCompleter.future;
                        // The removal task is added as a listener on the result future and runs on
                        // the camera control's executor once that future completes.
                        completer.delegate.addListener(task, bgTaskQueue.executor);

                        // The returned future is built by TimeoutResolver from the listener's
                        // future, the task's executor and the millisecond limit.
                        futureWork = androidx.concurrent.futures.CallbackToFutureAdapter.getFuture(
                                new camerafutures.TimeoutResolver(completer, preCaptureTask.executor, maxTimeToWaitMillis));
                    } else {
                        // A false or null input skips the wait and returns the shared
                        // immediate-success future, so no result listener is registered.
                        futureWork = camerafutures.ImmediateFuture.Success.NULL_FUTURE;
                    }
                    return futureWork;
                }
        }
    }

    /**
     * In this role, target must be a PlayerInfo; its maxSeekToPreviousPositionMs is passed to
     * onMaxSeekToPreviousPositionChanged.
     */
    @Override
    public void invoke(Object obj) {
        ((media.Player.Listener) obj).onMaxSeekToPreviousPositionChanged(((androidx.media3.session.PlayerInfo) target).maxSeekToPreviousPositionMs);
    }
}

/*
 * The kind selects one of four tasks over a target and an argument. Kind 0 repeats the
 * camera-control update step found in KindedRunnable. Kind 1 passes decoder counters to the
 * player's analytics collector. Kind 2 processes an in-memory capture and posts either the image
 * or an ImageCaptureException to the main thread. Any other kind runs a DeferrableSurface's
 * termination step and, if it throws, logs the supplied stack trace and throws
 * IllegalArgumentException.
 */
package app.camera2;

import androidx.camera.core.Logger;

import tasks.ResultRunnable;
import playback.SaveRemindersContinuation;

import callbacks.CallbackRunnable;
import app.callbacks3.OnboardingCallback;

import androidx.camera.core.imagecapture.ProcessingRequest;
import androidx.camera.core.imagecapture.ProcessingNode;

import androidx.camera.core.CameraControl.OperationCanceledException;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.DeferrableSurface;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import androidx.media3.exoplayer.DecoderCounters;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import androidx.camera.core.impl.utils.futures.FutureChain;

import java.util.Objects;
import java.util.concurrent.Executor;

import androidx.media3.common.util.Util;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                CallbackToFutureAdapter.Completer paramCompleter = (CallbackToFutureAdapter.Completer) argument;
                CameraControlState file = (CameraControlState) target;
                // Set first, so an inactive control still reapplies once activated. It is cleared
                // below when the update starts at once.
                file.reapplyOnActivate = true;
                OperationCanceledException e =
                        new OperationCanceledException(
                                "Camera2CameraControl was updated with new options.");
                // Cancels pending request completer before starting new update request.
                if (file.pendingCompleter != null) {
                    // An older request is failed before the new completer takes its place, keeping
                    // at most one request waiting.
                    file.pendingCompleter.setException(e);
                    file.pendingCompleter = null;
                }

                file.pendingCompleter = paramCompleter;

                // Only an active control starts the reapply now. Otherwise ControlActivator starts
                // it on activation.
                if (file.active) {
                    Camera2CameraControlImpl c = file.cameraControl;
                    Objects.requireNonNull(c);
                    FutureChain.from(CallbackToFutureAdapter.getFuture(new OnboardingCallback(c))).addCallback(
                                    new EatingScheduleContent(file, 0),
                                    file.executor);
                    file.reapplyOnActivate = false;
                }
                break;
            case 1:
                SaveRemindersContinuation state = (SaveRemindersContinuation) target;
                DecoderCounters e2 = (DecoderCounters) argument;
                Objects.requireNonNull(state);
                // The empty synchronized block acquires and releases the counters' monitor, so
                // writes made under that lock are visible before the counters are handed to i0.
                synchronized(e2) {}

                int type = Util.SDK_INT;
                androidx.media3.exoplayer.ExoPlayerImpl.ComponentListener playerManager = state.playerListener;
                Objects.requireNonNull(playerManager);
                playerManager.this$0.analyticsCollector.i0(e2);
                break;
            case 2:
                ProcessingNode capture = (ProcessingNode) target;
                ProcessingNode.InputPacket request = (ProcessingNode.InputPacket) argument;
                // Fetched before the try, so the success path and every failure path report to the
                // same request.
                ProcessingRequest captureCallback = request.getProcessingRequest();

                try {
                    request.getProcessingRequest();
                    // Processing runs on the calling thread. Only the result or error callback
                    // moves to the main thread.
                    ImageProxy image = capture.processInMemoryCapture(request);
                    Executor uiExecutor = CameraXExecutors.mainThreadExecutor();
                    CallbackRunnable callback = new CallbackRunnable(1, captureCallback, image);
                    uiExecutor.execute(callback);
                } catch (ImageCaptureException captureException) {
                    Executor uiExecutor = CameraXExecutors.mainThreadExecutor();
                    ResultRunnable callback = new ResultRunnable(2, captureCallback, captureException);
                    uiExecutor.execute(callback);
                } catch (OutOfMemoryError outOfMemoryError) {
                    // Catch OutOfMemoryError to prevent a crash from taking down the
                    // application.
                    ImageCaptureException imageCaptureException = new ImageCaptureException(
                                    "Processing failed due to low memory.", outOfMemoryError);
                    Executor uiExecutor = CameraXExecutors.mainThreadExecutor();
                    ResultRunnable callback = new ResultRunnable(2, captureCallback, imageCaptureException);
                    uiExecutor.execute(callback);
                } catch (RuntimeException runtimeException) {
                    // Wrapping here means a runtime failure still reaches the request's callback.
                    // Errors other than OutOfMemoryError are not caught.
                    ImageCaptureException imageCaptureException = new ImageCaptureException(
                                    "Processing failed.", runtimeException);
                    Executor uiExecutor = CameraXExecutors.mainThreadExecutor();
                    ResultRunnable callback = new ResultRunnable(2, captureCallback, imageCaptureException);
                    uiExecutor.execute(callback);
                }
                break;
            default:
                // Default kind: target is the DeferrableSurface and argument a stack trace string,
                // used only in the log message when termination fails.
                DeferrableSurface surface = (DeferrableSurface) target;
                String stackTrace = (String) argument;
                Objects.requireNonNull(surface);
                try {
                    // If get on e throws, the call to e below is skipped. The trace is logged, and
                    // an IllegalArgumentException showing c and b is thrown while holding
                    // surface.a.
                    surface.e.get();
                    // Passes the value of n after its decrement, together with m's current value,
                    // to e with the label "Surface terminated".
                    surface.e(DeferrableSurface.n.decrementAndGet(), DeferrableSurface.m.get(),
                            "Surface terminated");
                } catch (Exception failure) {
                    Logger.e("DeferrableSurface", "Unexpected surface termination for " + surface
                            + "\nStack Trace:\n" + stackTrace);
                    synchronized (surface.a) {
                        throw new IllegalArgumentException(String.format(
                                "DeferrableSurface %s [closed: %b, use_count: %s] terminated with "
                                        + "unexpected exception.", surface, surface.c,
                                surface.b), failure);
                    }
                }
        }

    }
}

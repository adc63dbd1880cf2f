package app.camera2;

import androidx.annotation.NonNull;

import cameraimpl.CameraControlHandle;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import executor.CameraExecutor;

import options.CaptureOptions;

/**
 * Shared state of one camera control. The runnables queued on executor read and change these
 * fields.
 */
public final class CameraControlState {

    /**
     * Holds at most one waiting request. A newer update or a deactivation fails it and clears it.
     */
    public CallbackToFutureAdapter.Completer<Void> pendingCompleter;
    @NonNull
    public final CameraControlHandle cameraControl;
    @NonNull
    public final CameraExecutor executor;
    public boolean active = false;
    /**
     * True while options have changed but not yet been sent to the camera.
     */
    public boolean reapplyOnActivate = false;
    @NonNull
    public final Object lock = new Object();
    @NonNull
    public CaptureOptions.Builder captureOptions = new CaptureOptions.Builder();

    public CameraControlState(@NonNull CameraControlHandle cameraControl, @NonNull CameraExecutor executor) {
        this.cameraControl = cameraControl;
        this.executor = executor;
    }
}

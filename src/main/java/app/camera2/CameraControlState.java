/*
 * Mutable state shared by ControlActivator, KindedRunnable, TaskRunnable and TaggedCallback for
 * one camera control. It keeps at most one waiting update completer, an active flag, and a flag
 * that defers reapplying options until the control is active. The tasks that change these fields
 * run on the given executor.
 */
package app.camera2;

import androidx.annotation.NonNull;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

import androidx.camera.camera2.impl.Camera2ImplConfig;

public final class CameraControlState {

    /**
     * Null when no update is waiting. A newer update or a deactivation fails it with
     * OperationCanceledException and then clears it.
     */
    public CallbackToFutureAdapter.Completer<Void> pendingCompleter;
    @NonNull
    public final Camera2CameraControlImpl cameraControl;
    @NonNull
    public final Executor executor;
    public boolean active = false;
    public boolean reapplyOnActivate = false;
    @NonNull
    public final Object lock = new Object();
    @NonNull
    public Camera2ImplConfig.Builder captureOptions = new Camera2ImplConfig.Builder();

    public CameraControlState(@NonNull Camera2CameraControlImpl cameraControl, @NonNull Executor executor) {
        this.cameraControl = cameraControl;
        this.executor = executor;
    }
}

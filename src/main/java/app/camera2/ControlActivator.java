/*
 * Moves a CameraControlState to the active or inactive state. Deactivating fails any waiting
 * update completer with OperationCanceledException. Activating while an update is deferred starts
 * the reapply future built from an OnboardingCallback, with EatingScheduleContent receiving its
 * outcome on the state's executor.
 */
package app.camera2;

import app.callbacks3.OnboardingCallback;

import androidx.camera.core.CameraControl.OperationCanceledException;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import androidx.camera.core.impl.utils.futures.FutureChain;

import java.util.Objects;

public final class ControlActivator implements Runnable {

    public final CameraControlState mParent;

    public final boolean mEnable;
    public ControlActivator(CameraControlState parent, boolean enable) {
        mParent = parent;
        mEnable = enable;
    }
    @Override
    public final void run() {
        // Does nothing when the state already equals mEnable, so posting the same value twice
        // never reapplies a second time.
        if (mParent.active != mEnable) {
            mParent.active = mEnable;
            if (!mParent.active) {
                OperationCanceledException e =
                        new OperationCanceledException(
                                "The camera control has became inactive.");
                // The completer is cleared once failed, so a later deactivation can't fail it
                // again.
                if (mParent.pendingCompleter != null) {
                    mParent.pendingCompleter.setException(e);
                    mParent.pendingCompleter = null;
                }
            } else if (mParent.reapplyOnActivate) {
                Camera2CameraControlImpl c = mParent.cameraControl;
                Objects.requireNonNull(c);
                FutureChain.from(CallbackToFutureAdapter.getFuture(new OnboardingCallback(c))).addCallback(
                        new EatingScheduleContent
                                (mParent, 0), mParent.executor);
                // Reset after scheduling, so the next activation reapplies only if a new update
                // sets the flag again.
                mParent.reapplyOnActivate = false;
            }
        }
    }
}

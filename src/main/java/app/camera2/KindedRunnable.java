/*
 * The kind selects one of several unrelated tasks, and target and argument are cast to the types
 * that kind needs. Kind 0 installs a new camera-control update completer and starts the reapply
 * when the control is active. Kind 1 forwards an error to the player's analytics collector. Kind 2
 * works out a network type code for a NetworkTypeObserver, possibly refining it through telephony.
 * Any other kind runs a Runnable and routes its Exception to a TaskRunner worker.
 */
package app.camera2;

import playback.SaveRemindersContinuation;

import app.callbacks3.OnboardingCallback;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;

import androidx.camera.core.CameraControl.OperationCanceledException;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import androidx.camera.core.impl.utils.futures.FutureChain;

import java.util.Objects;

import androidx.media3.common.util.NetworkTypeObserver.Api31.DisplayInfoCallback;
import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.common.util.Util;

import work.TaskRunner;

public final class KindedRunnable implements Runnable {
    /**
     * Values other than 0, 1 and 2 all reach the default branch of run().
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public KindedRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Kind 0 needs a CameraControlState target and the new request's completer as the
                // argument. Other types fail here with ClassCastException.
                CallbackToFutureAdapter.Completer paramCompleter = (CallbackToFutureAdapter.Completer) argument;
                CameraControlState file = (CameraControlState) target;
                // Set before the active check, so an inactive control still remembers to reapply
                // once ControlActivator activates it.
                file.reapplyOnActivate = true;
                OperationCanceledException e =
                        new OperationCanceledException(
                                "Camera2CameraControl was updated with new options.");
                // Cancels pending request completer before starting new update request.
                if (file.pendingCompleter != null) {
                    file.pendingCompleter.setException(e);
                    file.pendingCompleter = null;
                }

                // Installed only after the previous completer has been failed, so at most one
                // request is waiting at any time.
                file.pendingCompleter = paramCompleter;

                // While inactive, nothing is sent to the camera here. The reapplyOnActivate flag
                // carries the work over to activation.
                if (file.active) {
                    Camera2CameraControlImpl c = file.cameraControl;
                    Objects.requireNonNull(c);
                    FutureChain.from(CallbackToFutureAdapter.getFuture(new OnboardingCallback(c))).addCallback(
                                    new EatingScheduleContent(file, 0),
                                    file.executor);
                    // Cleared because the update has just been issued. Without this, the next
                    // activation would issue it again.
                    file.reapplyOnActivate = false;
                }
                break;
            case 1:
                SaveRemindersContinuation k = (SaveRemindersContinuation) target;
                Objects.requireNonNull(k);
                int sdkInt = Util.SDK_INT;
                androidx.media3.exoplayer.ExoPlayerImpl.ComponentListener listener = k.playerListener;
                // Kind 1 needs a SaveRemindersContinuation target. The Exception argument goes
                // unchanged to B on the analytics collector reached through playerListener.
                Exception error = (Exception) argument;
                listener.this$0.analyticsCollector.B(error);
                break;
            case 2:
                // Kind 2 needs a NetworkTypeObserver.Receiver target and a Context argument. The
                // observer found through the receiver's outer field receives the code.
                NetworkTypeObserver.Receiver receiver = (NetworkTypeObserver.Receiver) target;
                NetworkTypeObserver s = receiver.outer;
                Objects.requireNonNull(s);
                Context context = (Context) argument;

                // Maps the active connection and its subtype to the monitor's network type code.
                int networkType = 0;
                // A missing ConnectivityManager, or a SecurityException while reading the active
                // network, leaves the code at 0.
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm != null) {
                    try {
                        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                        if (networkInfo != null && networkInfo.isConnected()) {
                            int networkTypeValue = networkInfo.getType();
                            // Types 0, 4 and 5 are refined by subtype. Types 1, 6 and 9 map
                            // directly to 2, 5 and 7. Any other connected type gives 8.
                            switch (networkTypeValue) {
                                case 0:
                                case 4:
                                case 5:
                                    int subtype = networkInfo.getSubtype();
                                    // Subtypes 1 and 2 give 3. Subtypes 3 to 12, 14, 15 and 17
                                    // give 4. Subtype 13 gives 5 and 18 gives 2. Unlisted
                                    // subtypes, such as 16, give 6. For example, type 0 with
                                    // subtype 13 ends as 5.
                                    switch (subtype) {
                                        case 1:
                                        case 2:
                                            networkType = 3;
                                            break;
                                        case 3:
                                        case 4:
                                        case 5:
                                        case 6:
                                        case 7:
                                        case 8:
                                        case 9:
                                        case 10:
                                        case 11:
                                        case 12:
                                        case 14:
                                        case 15:
                                        case 17:
                                            networkType = 4;
                                            break;
                                        case 13:
                                            networkType = 5;
                                            break;
                                        case 18:
                                            networkType = 2;
                                            break;
                                        case 20:
                                            // Subtype 20 gives 9 only from SDK 29. Below that the
                                            // code keeps its starting value of 0.
                                            if (Util.SDK_INT >= 29) {
                                                networkType = 9;
                                            }
                                            break;
                                        default:
                                            networkType = 6;
                                            break;
                                    }
                                    break;
                                case 1:
                                    networkType = 2;
                                    break;
                                case 6:
                                    networkType = 5;
                                    break;
                                case 9:
                                    networkType = 7;
                                    break;
                                default:
                                    networkType = 8;
                                    break;
                            }
                        } else {
                            // Reached when there is no active network or it isn't connected, which
                            // is a different result from the 0 used when the lookup fails.
                            networkType = 1;
                        }
                    } catch (SecurityException securityException) {
                        networkType = 0;
                    }
                } else {
                    networkType = 0;
                }
                // Below SDK 31, or for any code other than 5, the value is final and is published
                // at once. Only code 5 on SDK 31 or later goes on to the telephony step.
                if (Util.SDK_INT < 31 || networkType != 5) {
                    s.updateNetworkType(networkType);
                    break;
                }

                try {
                    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    Objects.requireNonNull(tm);
                    TelephonyCallback telephonyCallback = new DisplayInfoCallback(s);

                    // A DisplayInfoCallback bound to the observer is registered on the observer's
                    // background executor and unregistered straight after.
                    tm.registerTelephonyCallback(s.backgroundExecutor, telephonyCallback);
                    tm.unregisterTelephonyCallback(telephonyCallback);

                } catch (RuntimeException runtimeException) {
                    // If the telephony service is missing (requireNonNull throws) or registration
                    // throws, 5 is published directly, so the observer still gets a value.
                    s.updateNetworkType(5);
                }
                break;
            default:
                // Default kind: target is the Runnable and argument a TaskRunner.Worker. An
                // Exception from the run goes to onFailure on the worker's outer object, while
                // Errors are not caught.
                Runnable runnable = (Runnable) target;
                try {
                    runnable.run();
                } catch (Exception failure) {
                    ((TaskRunner.Worker) argument).outer.onFailure(failure);
                }
        }

    }
}

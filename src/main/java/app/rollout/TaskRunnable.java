/*
 * Wraps one of several deferred actions as a Runnable, with kind choosing the action and target
 * and argument as its operands. Kind 0 closes two image reader proxies. Kind 1 builds a legacy
 * media controller from a session token and registers the session's callback on it. Kind 2 passes
 * the argument to a consumer, kind 3 hands a map to HelpCenterWebViewInterface.b, and any other
 * kind gives a work item to its handler.
 */
package app.rollout;

import android.media.session.MediaController;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import io.intercom.android.sdk.helpcenter.webview.HelpCenterWebViewInterface;

import java.util.Map;

import events.Consumer;
import androidx.media3.session.legacy.MediaControllerCompat;
import androidx.media3.session.legacy.IMediaSession;
import androidx.media3.session.legacy.MediaSessionCompat;
import work.ItemHandler;
import work.WorkItem;

public final class TaskRunnable implements Runnable {
    // Selects which deferred action run() performs on target and argument.
    public final int kind;
    /**
     * Cast in run to the types the chosen kind needs, so a mismatched pair fails with
     * ClassCastException only when the task runs.
     */
    public final Object target;
    public final Object argument;

    public TaskRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((androidx.camera.core.SafeCloseImageReaderProxy) this.target).safeClose();
                androidx.camera.core.SafeCloseImageReaderProxy other = (androidx.camera.core.SafeCloseImageReaderProxy) this.argument;
                // The first proxy must be non-null; the second may be null and is then skipped.
                if (other != null) {
                    other.safeClose();
                    return;
                }
                return;
            case 1: {
                androidx.media3.session.MediaControllerImplLegacy session = (androidx.media3.session.MediaControllerImplLegacy) this.target;
                MediaSessionCompat.Token token = (MediaSessionCompat.Token) this.argument;
                MediaControllerCompat controllerCompat = new MediaControllerCompat(session.context, token);
                // The controller is stored on the session before any callback checks, so it stays
                // stored even when registration is skipped or fails.
                session.controllerCompat = controllerCompat;
                MediaControllerCompat.Callback callback = session.controllerCompatCallback;
                Handler handler = session.instance.applicationHandler;
                if (callback == null) {
                    throw new IllegalArgumentException("callback must not be null");
                }
                // A false add means this callback is already registered; only a warning is logged
                // and nothing else is registered.
                if (!controllerCompat.registeredCallbacks.add(callback)) {
                    Log.w("MediaControllerCompat", "the callback has already been registered");
                } else {
                    // Without an application handler, a new Handler is bound to the running
                    // thread's looper, so that thread must have one.
                    if (handler == null) {
                        handler = new Handler();
                    }
                    callback.setHandler(handler);
                    MediaControllerCompat.MediaControllerImplApi21 impl = controllerCompat.impl;
                    MediaController controller = impl.controllerFwk;
                    MediaController.Callback stub = callback.callbackFwk;
                    controller.registerCallback(stub, handler);
                    // Under the impl lock, a token that already has its extra binder gets the
                    // callback wrapped, registered over it at once and a message posted. Otherwise
                    // the callback waits in pendingCallbacks with no extra callback set.
                    synchronized (impl.lock) {
                        IMediaSession binder = impl.sessionToken.getExtraBinder();
                        if (binder != null) {
                            MediaControllerCompat.MediaControllerImplApi21.ExtraCallback extraCallback = new MediaControllerCompat.MediaControllerImplApi21.ExtraCallback(callback);
                            impl.callbackMap.put(callback, extraCallback);
                            callback.iControllerCallback = extraCallback;
                            try {
                                binder.registerCallbackListener(extraCallback);
                                callback.postToHandler(13, null, null);
                            } catch (RemoteException e) {
                                Log.e("MediaControllerCompat", "Dead object in registerCallback.", e);
                            }
                        } else {
                            callback.iControllerCallback = null;
                            impl.pendingCallbacks.add(callback);
                        }
                    }
                }
                return;
            }
            case 2:
                ((Consumer) this.target).accept(this.argument);
                return;
            case 3:
                HelpCenterWebViewInterface.b((HelpCenterWebViewInterface) this.target, (Map) this.argument);
                return;
            // Every kind other than 0 to 3 lands here.
            default:
                ((ItemHandler) this.target).handle((WorkItem) this.argument);
                return;
        }
    }
}

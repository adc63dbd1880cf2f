/*
 * A one-field object that fills six callback roles by casting its target to a different type in
 * each. It serves as a session task for the legacy stub, the session stub and the controller, as a
 * Gson object constructor, as a handler for a deferred native crash component and as a player
 * listener event. There is no kind switch, so a caller must build it with the target type of the
 * one callback it will hand it to.
 */
package app.callbacks;

import com.google.firebase.inject.Provider;
import com.google.firebase.inject.Deferred;
import com.google.common.util.concurrent.Futures;
import app.crash.NativeComponent;
import app.crash.NativeComponentHolder;
import androidx.media3.session.SessionResult;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import app.media.PlayerSnapshot;
import androidx.media3.common.util.ListenerSet;

import android.os.RemoteException;
import android.util.Log;

import com.google.gson.InstanceCreator;
import com.google.gson.internal.ObjectConstructor;

/** Adapter holding a single target; each callback it implements casts the target and forwards to it. */
public final class SessionCallbackAdapter
    implements ListenerSet.Event,
        Deferred.DeferredHandler,
        androidx.media3.session.MediaControllerImplBase.RemoteSessionTask,
        androidx.media3.session.MediaSessionLegacyStub.SessionTask,
        androidx.media3.session.MediaSessionStub.SessionTask,
        ObjectConstructor {

    public final Object target;

    public SessionCallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void run(androidx.media3.session.MediaSession.ControllerInfo result) {
        androidx.media3.session.MediaSessionImpl c = ((androidx.media3.session.MediaSessionLegacyStub) target).sessionImpl;
        // The result is forwarded only while c.playerWrapper.getCurrentMediaItemWithCommandCheck() is non-null; otherwise this callback does
        // nothing.
        if (c.playerWrapper.getCurrentMediaItemWithCommandCheck() != null) {
            c.resolveControllerInfoForCallback(result);
            // getClass only forces a NullPointerException when the session has no callback.
            c.callback.getClass();
            Futures.immediateFuture(new SessionResult(-6));
        }
    }

    @Override
    public Object run(androidx.media3.session.MediaSessionImpl sessionHost, androidx.media3.session.MediaSession.ControllerInfo controllerResult, int sequence) {
        // The single target item is wrapped in a one-element immutable list; the sequence argument
        // is not used.
        return sessionHost.onAddMediaItemsOnHandler(controllerResult, com.google.common.collect.ImmutableList.of((MediaItem) target));
    }

    @Override
    public final Object e() {
        // The target must be a Gson InstanceCreator; its a() result is returned unchanged.
        return ((InstanceCreator) this.target).a();
    }

    @Override
    public void run(androidx.media3.session.IMediaSession sessionInterface, int seq) throws RemoteException {
        // The target controller's stub and the sequence number are passed to P1 on the remote
        // session.
        sessionInterface.P1(((androidx.media3.session.MediaControllerImplBase) target).controllerStub, seq);
    }

    @Override
    public void handle(Provider nativeComponentDeferred) {
        NativeComponentHolder holder = (NativeComponentHolder) target;
        holder.getClass();
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d(
                    "FirebaseCrashlytics",
                    "Crashlytics native component now available.",
                    null);
        }
        final NativeComponent nativeComponent = (NativeComponent) nativeComponentDeferred.get();
        // The component obtained from the provider is stored in the holder's componentRef, where
        // later readers of the holder find it.
        holder.componentRef.set(nativeComponent);
    }

    @Override
    public void invoke(Object receiver) {
        ((Player.Listener) receiver).onSnapshotChanged((PlayerSnapshot) target);
    }

    /**
     * The second argument is ignored; it only sets this overload apart from the one-argument
     * constructor.
     */
    public SessionCallbackAdapter(Object target, Object ignored) {
        this.target = target;
    }

}

/*
 * Gives one target object to several callback roles, including list collection, two session tasks,
 * a future resolver, a remote config completion hook, a touch exploration listener and a player
 * listener event. Each callback casts the target to its own expected type. Only the
 * surface-setting run also reads kind, so an instance is usable only for the callback whose type
 * its target matches.
 */
package app.callbacks;

import android.os.RemoteException;

import androidx.camera.core.impl.DeferrableSurface;

import android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import app.items.ListItem;
import androidx.media3.common.Player;
import com.android.volley.Response;
import androidx.media3.common.util.ListenerSet;
import app.util.ValueConsumer;

import com.appsflyer.internal.AFb1rSDK;
import com.appsflyer.internal.AFf1aSDK;
import com.appsflyer.internal.AFf1bSDK;
import com.google.android.material.search.SearchBar;

/** Kind-tagged adapter implementing several callback interfaces for a single target. */
public final class TaskOrCallbackAdapter implements
        ListenerSet.Event,
        androidx.media3.session.MediaControllerImplBase.RemoteSessionTask,
        androidx.media3.session.MediaSessionLegacyStub.SessionTask,
        CallbackToFutureAdapter.Resolver,
        Response.Listener,
        AFf1bSDK,
        TouchExplorationStateChangeListener,
        ValueConsumer {

    /**
     * kind matters only in run: 1 expects a MediaControllerImplBase target, any other value a MediaControllerImplBase.SurfaceCallback. The other
     * callbacks cast target to their own type whatever kind is.
     */
    public final int kind;
    public final Object target;

    public TaskOrCallbackAdapter(Object target, int sessionManagerKind) {
        this.kind = sessionManagerKind;
        this.target = target;
    }

    @Override
    public final void accept(Object item) {
        // The item must be a ListItem and the target an ImmutableList.Builder. Items are appended
        // in call order, and duplicates are kept.
        ListItem listItem = (ListItem) item;
        ((com.google.common.collect.ImmutableList.Builder) this.target).add(listItem);
    }

    /**
     * The controller argument is not used; the call goes to W() on the session's player wrapper.
     */
    @Override
    public void run(androidx.media3.session.MediaSession.ControllerInfo controllerResult) {
        ((androidx.media3.session.MediaSessionLegacyStub) this.target).sessionImpl.playerWrapper.W();
    }

    @Override
    public void run(androidx.media3.session.IMediaSession sessionInterface, int seq) throws RemoteException {
        switch (this.kind) {
            case 1:
                androidx.media3.session.MediaControllerImplBase controller = (androidx.media3.session.MediaControllerImplBase) this.target;
                // Kind 1 passes controller.videoSurface as the third argument; the default branch passes
                // null.
                sessionInterface.setVideoSurface(controller.controllerStub, seq, controller.videoSurface);
                return;
            default:
                sessionInterface.setVideoSurface(((androidx.media3.session.MediaControllerImplBase.SurfaceCallback) this.target).this$0.controllerStub, seq, null);
                return;
        }
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        DeferrableSurface deferrableSurface = (DeferrableSurface) this.target;
        // The completer is assigned to f while synchronized on the surface's a field, so code that
        // reads f under the same monitor sees the assignment.
        synchronized (deferrableSurface.a) {
            deferrableSurface.f = completer;
        }
        // The label embeds the surface's toString, which identifies the future in debug output.
        return "DeferrableSurface-close(" + deferrableSurface + ")";
    }

    /**
     * The loading flag is read from the PlaybackSnapshot target when the event is dispatched, not
     * when the adapter is built.
     */
    @Override
    public void invoke(Object receiver) {
        ((Player.Listener) receiver).onLoadingChanged(((PlaybackSnapshot) this.target).loading);
    }

    @Override
    public void onRemoteConfigUpdateFinished(AFf1aSDK update) {
        AFb1rSDK.d((AFb1rSDK) this.target, update);
    }

    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        // The target must be a SearchBar; it goes to SearchBar.a together with the unchanged
        // enabled flag.
        SearchBar.a((SearchBar) this.target, enabled);
    }
}

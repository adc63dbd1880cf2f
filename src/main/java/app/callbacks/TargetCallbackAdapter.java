package app.callbacks;

import android.os.RemoteException;

import androidx.media3.common.Player;
import com.android.volley.Response;
import app.rive.runtime.kotlin.RiveAnimationView;
import androidx.media3.common.util.ListenerSet;

import com.android.volley.VolleyError;
import com.appsflyer.internal.AFb1rSDK;
import com.appsflyer.internal.AFd1cSDK;

/** Adapter forwarding several callbacks to a single target. */
public final class TargetCallbackAdapter
    implements ListenerSet.Event, androidx.media3.session.MediaControllerImplBase.RemoteSessionTask, Response.ErrorListener,
        AFd1cSDK.AFa1zSDK {

    /**
     * source is cast per callback: a String in onError, a MediaControllerImplBase.SurfaceCallback in run, a PlaybackSnapshot in
     * invoke and an AFb1rSDK in onConfigurationChanged.
     */
    public final Object source;

    public TargetCallbackAdapter(Object target) {
        this.source = target;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        RiveAnimationView.a((String) this.source, volleyError);
    }

    @Override
    public void run(androidx.media3.session.IMediaSession sessionInterface, int seq) throws RemoteException {
        androidx.media3.session.MediaControllerImplBase controller = ((androidx.media3.session.MediaControllerImplBase.SurfaceCallback) this.source).this$0;
        // This passes the outer controller's videoSurface, not null, as the third argument.
        sessionInterface.setVideoSurface(controller.controllerStub, seq, controller.videoSurface);
    }

    @Override
    public void invoke(Object receiver) {
        ((Player.Listener) receiver).onLoadingStateChanged(((PlaybackSnapshot) this.source).loading);
    }

    @Override
    public void onConfigurationChanged(boolean changed) {
        AFb1rSDK.b((AFb1rSDK) this.source, changed);
    }
}

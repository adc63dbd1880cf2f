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
    implements ListenerSet.Event, androidx.media3.session.k_2.c_2, Response.ErrorListener,
        AFd1cSDK.AFa1zSDK {

    /**
     * source is cast per callback: a String in onError, a k_2.e_2 in f, a PlaybackSnapshot in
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
    public void f(androidx.media3.session.IMediaSession sessionInterface, int seq) throws RemoteException {
        androidx.media3.session.k_2 controller = ((androidx.media3.session.k_2.e_2) this.source).this$0;
        // This passes the outer controller's y, not null, as the third argument.
        sessionInterface.p1(controller.c, seq, controller.y);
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

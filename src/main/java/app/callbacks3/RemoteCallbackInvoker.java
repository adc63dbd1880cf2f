package app.callbacks3;

import android.os.RemoteException;

/**
 * Remote callback that sends the payload and two flags, adding the controller's value taken from
 * the result.
 */
public final class RemoteCallbackInvoker implements androidx.media3.session.r_2.e_2 {
    public final Payload payload;
    public final boolean first, second;
    public final androidx.media3.session.MediaSession.ControllerInfo result;

    public RemoteCallbackInvoker(Payload payload, boolean first, boolean second,
            androidx.media3.session.MediaSession.ControllerInfo result) {
        this.payload = payload;
        this.first = first;
        this.second = second;
        this.result = result;
    }

    @Override
    public final void f(androidx.media3.session.q_2.c_2 sink, int requestId) throws RemoteException {
        int controllerValue = result.c;
        sink.d(requestId, payload, first, second, controllerValue);
    }
}

/*
 * Remote controller task that reports changed periodic position info to a controller callback. It
 * passes the request id, the stored payload, both booleans in order, and the interface version
 * read from the stored ControllerInfo at run time. RemoteException is left to the caller.
 */
package app.callbacks3;

import android.os.RemoteException;

public final class RemoteCallbackInvoker implements androidx.media3.session.MediaSessionImpl.RemoteControllerTask {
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
    public final void run(androidx.media3.session.MediaSession.ControllerCb sink, int requestId) throws RemoteException {
        int controllerValue = result.interfaceVersion;
        sink.onPeriodicSessionPositionInfoChanged(requestId, payload, first, second, controllerValue);
    }
}

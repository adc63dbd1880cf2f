/*
 * Remote session task that sends seekTo over the IMediaSession interface, with the controller's
 * stub, the sequence number it is given and the position fixed at construction; a RemoteException
 * propagates to the caller.
 */
package app.callbacks3;

import android.os.RemoteException;

public final class RemoteCallFunction implements androidx.media3.session.MediaControllerImplBase.RemoteSessionTask {
    public final androidx.media3.session.MediaControllerImplBase state;
    public final long positionMs;

    public RemoteCallFunction(androidx.media3.session.MediaControllerImplBase state, long positionMs) {
        this.state = state;
        this.positionMs = positionMs;
    }

    @Override
    public final void run(androidx.media3.session.IMediaSession iSession, int sequenceNumber) throws RemoteException {
        iSession.seekTo(this.state.controllerStub, sequenceNumber, this.positionMs);
    }
}

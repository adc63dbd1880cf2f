package app.callbacks3;

import android.os.RemoteException;

/**
 * Remote call that sends a position to the session together with the controller state and sequence
 * number.
 */
public final class RemoteCallFunction implements androidx.media3.session.k_2.c_2 {
    public final androidx.media3.session.k_2 state;
    public final long positionMs;

    public RemoteCallFunction(androidx.media3.session.k_2 state, long positionMs) {
        this.state = state;
        this.positionMs = positionMs;
    }

    @Override
    public final void f(androidx.media3.session.IMediaSession iSession, int sequenceNumber) throws RemoteException {
        iSession.seekTo(this.state.c, sequenceNumber, this.positionMs);
    }
}

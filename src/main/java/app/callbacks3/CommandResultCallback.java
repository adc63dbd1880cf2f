package app.callbacks3;

/**
 * Command callback that resolves the seek target for the given index and passes it to the
 * controller callback.
 */
public final class CommandResultCallback implements androidx.media3.session.w_2.b_2 {
    public final androidx.media3.session.w_2 stub;
    public final int index;

    public CommandResultCallback(androidx.media3.session.w_2 stub, int index) {
        this.stub = stub;
        this.index = index;
    }

    @Override
    public final void b(ControllerCallback callback, androidx.media3.session.MediaSession.ControllerInfo controllerResult) {
        callback.seekToItem(this.stub.k2(controllerResult, callback, this.index));
    }
}

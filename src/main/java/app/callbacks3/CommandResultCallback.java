/*
 * Controller player task that seeks the callback to an item index. The stored index is first
 * passed through the stub's maybeCorrectMediaItemIndex with the controller and callback, so the
 * seek uses the corrected value rather than the raw one.
 */
package app.callbacks3;

public final class CommandResultCallback implements androidx.media3.session.MediaSessionStub.ControllerPlayerTask {
    public final androidx.media3.session.MediaSessionStub stub;
    public final int index;

    public CommandResultCallback(androidx.media3.session.MediaSessionStub stub, int index) {
        this.stub = stub;
        this.index = index;
    }

    @Override
    public final void run(ControllerCallback callback, androidx.media3.session.MediaSession.ControllerInfo controllerResult) {
        callback.seekToItem(this.stub.maybeCorrectMediaItemIndex(controllerResult, callback, this.index));
    }
}

/*
 * Multi-role adapter around one stored object whose type depends on the caller. As a listener-set
 * event, it reads seekForwardIncrementMs from a PlayerInfo. As a session task, it adds a single
 * MediaItem through the host's onAddMediaItemsOnHandler. As a future resolver, it ties a
 * ListenableFuture to a completer and returns a label built from that future.
 */
package app.callbacks3;

public final class FutureAdapter implements util.ListenerSet.Event, androidx.media3.session.MediaSessionStub.SessionTask,
        androidx.concurrent.futures.CallbackToFutureAdapter.Resolver {
    public final Object future;

    public FutureAdapter(Object obj) {
        this.future = obj;
    }

    @Override
    public void invoke(Object player) {
        media.Player.Listener listener = (media.Player.Listener) player;
        listener.onSeekForwardIncrementChanged(((androidx.media3.session.PlayerInfo) future).seekForwardIncrementMs);
    }

    @Override
    public Object run(androidx.media3.session.MediaSessionImpl host, androidx.media3.session.MediaSession.ControllerInfo controller, int sequenceNumber) {
        // ImmutableList.of throws NullPointerException if the stored item is null.
        return host.onAddMediaItemsOnHandler(controller, com.google.common.collect.ImmutableList.of((media.MediaItem) future));
    }

    @Override
    public Object attachCompleter(androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) {
        CompleterTask task = new CompleterTask(completer, 1);
        cameraexecutor.CameraExecutor directExecutor = cameraexecutor.CameraXExecutors.directExecutor();
        com.google.common.util.concurrent.ListenableFuture listenableFuture = (com.google.common.util.concurrent.ListenableFuture) future;
        // The listener runs once the future completes, handing the outcome to the completer
        // through CompleterTask in mode 1; the returned string is only a description.
        listenableFuture.addListener(task, directExecutor);
        return "transformVoidFuture [" + listenableFuture + "]";
    }
}

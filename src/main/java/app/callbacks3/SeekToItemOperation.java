/*
 * Session task that sets a list of media items on the host with a start index and position. A
 * stored index of -1 makes it keep the player's current index and position instead, both read at
 * run time.
 */
package app.callbacks3;

public final class SeekToItemOperation implements androidx.media3.session.MediaSessionStub.SessionTask {
    public final com.google.common.collect.ImmutableList items;
    public final int index;
    public final long positionMs;

    public SeekToItemOperation(com.google.common.collect.ImmutableList items, int index, long positionMs) {
        this.items = items;
        this.index = index;
        this.positionMs = positionMs;
    }

    @Override
    public final Object run(androidx.media3.session.MediaSessionImpl host, androidx.media3.session.MediaSession.ControllerInfo controllerInfo, int sequenceNumber) {
        // An index of -1 means the player's current item and position are used
        int targetIndex = index == -1 ? host.playerWrapper.getCurrentMediaItemIndex() : index;
        long targetPositionMs = positionMs;
        // The position override keys off index, not positionMs: with index -1, any stored position
        // is ignored, while with index 2 and 3000 ms, both values pass through unchanged.
        if (index == -1) {
            targetPositionMs = host.playerWrapper.getCurrentPosition();
        }
        return host.onSetMediaItemsOnHandler(controllerInfo, items, targetIndex, targetPositionMs);
    }
}

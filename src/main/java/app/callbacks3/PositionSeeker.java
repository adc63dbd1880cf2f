/*
 * Session task that replaces the controller's media items with the single stored item through the
 * host's onSetMediaItemsOnHandler, starting at the stored position, and returns that call's
 * result.
 */
package app.callbacks3;

public final class PositionSeeker implements androidx.media3.session.MediaSessionStub.SessionTask {
    public final media.MediaItem item;
    public final long positionMs;

    public PositionSeeker(media.MediaItem item, long positionMs) {
        this.item = item;
        this.positionMs = positionMs;
    }

    @Override
    public final Object run(androidx.media3.session.MediaSessionImpl sessionHost, androidx.media3.session.MediaSession.ControllerInfo controllerResult, int sequenceNumber) {
        // Index 0 is fixed because the list holds exactly one item.
        return sessionHost.onSetMediaItemsOnHandler(controllerResult, com.google.common.collect.ImmutableList.of(this.item), 0, this.positionMs);
    }
}

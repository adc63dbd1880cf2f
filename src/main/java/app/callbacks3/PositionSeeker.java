package app.callbacks3;

/**
 * Operation that replaces the playlist with one item, starting at index 0 and the given position.
 */
public final class PositionSeeker implements androidx.media3.session.w_2.e_2 {
    public final media.MediaItem item;
    public final long positionMs;

    public PositionSeeker(media.MediaItem item, long positionMs) {
        this.item = item;
        this.positionMs = positionMs;
    }

    @Override
    public final Object d(androidx.media3.session.r_2 sessionHost, androidx.media3.session.MediaSession.ControllerInfo controllerResult, int sequenceNumber) {
        return sessionHost.u(controllerResult, com.google.common.collect.ImmutableList.of(this.item), 0, this.positionMs);
    }
}

/*
 * Returns a new, empty platform builder for playback error events.
 */
package app.serial;

import android.media.metrics.PlaybackErrorEvent;

public final class PlaybackErrorBuilders {
    public static PlaybackErrorEvent.Builder createPlaybackErrorEventBuilder() {
        return new PlaybackErrorEvent.Builder();
    }
}

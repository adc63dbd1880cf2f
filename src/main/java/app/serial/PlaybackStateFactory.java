/*
 * Creates empty playback state event builders and attaches an extras Bundle to a ContentInfo
 * builder, each by a direct platform call.
 */
package app.serial;

import android.media.metrics.PlaybackStateEvent;
import android.os.Bundle;
import android.view.ContentInfo;

public final class PlaybackStateFactory {
    public static PlaybackStateEvent.Builder createPlaybackStateEventBuilder() {
        return new PlaybackStateEvent.Builder();
    }

    public static void applyExtras(ContentInfo.Builder b, Bundle extras) {
        b.setExtras(extras);
    }
}

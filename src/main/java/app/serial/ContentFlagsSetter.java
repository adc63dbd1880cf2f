/*
 * Static wrappers that set the playback type on a PlaybackMetrics builder and the flags on a
 * ContentInfo builder.
 */
package app.serial;

import android.media.metrics.PlaybackMetrics;
import android.view.ContentInfo;

public final class ContentFlagsSetter {
    public static void applyPlaybackType(PlaybackMetrics.Builder b, int v) {
        b.setPlaybackType(v);
    }

    public static void applyFlags(ContentInfo.Builder b, int v) {
        b.setFlags(v);
    }
}

/*
 * Sets the stream type on a PlaybackMetrics builder, passing the value through.
 */
package app.serial;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsSetter {
    public static void applyStreamType(PlaybackMetrics.Builder b, int v) {
        b.setStreamType(v);
    }
}

/*
 * Creates empty PlaybackMetrics builders and sets the link URI on a ContentInfo builder, each by a
 * direct platform call.
 */
package app.serial;

import android.media.metrics.PlaybackMetrics;
import android.net.Uri;
import android.view.ContentInfo;

public final class PlaybackMetricsFactory {
    public static PlaybackMetrics.Builder createPlaybackMetricsBuilder() {
        return new PlaybackMetrics.Builder();
    }

    public static void applyLinkUri(ContentInfo.Builder b, Uri uri) {
        b.setLinkUri(uri);
    }
}

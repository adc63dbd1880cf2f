/*
 * Creates a platform media metrics session for an ExoPlayer and records its log session id in a
 * PlayerId. run gets the media metrics system service and wraps a new playback session in a
 * MediaMetricsListener. It registers that listener with the player's analytics collector only when
 * enabled, then writes the session id under the PlayerId's monitor.
 */
package app.callbacks;

import androidx.media3.common.util.Assertions;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.common.util.Log;

import android.content.Context;
import android.media.metrics.LogSessionId;
import android.media.metrics.MediaMetricsManager;

/** Creates a media metrics session for the player and records its log session id. */
public final class MetricsSessionTask implements Runnable {

    public final Context context;
    public final boolean metricsEnabled;
    public final androidx.media3.exoplayer.ExoPlayerImpl player;
    public final PlayerId logSessionHolder;

    public MetricsSessionTask(
            Context context,
            boolean metricsEnabled,
            androidx.media3.exoplayer.ExoPlayerImpl player,
            PlayerId logSessionHolder) {
        this.context = context;
        this.metricsEnabled = metricsEnabled;
        this.player = player;
        this.logSessionHolder = logSessionHolder;
    }

    @Override
    public final void run() {
        Context context = this.context;
        boolean enabled = this.metricsEnabled;
        androidx.media3.exoplayer.ExoPlayerImpl player = this.player;
        PlayerId identity = this.logSessionHolder;
        // A null service means metrics are unavailable; run then logs a warning and returns before
        // touching the player or the PlayerId.
        MediaMetricsManager mediaMetricsManager = (MediaMetricsManager) context
                .getSystemService("media_metrics");
        MediaMetricsListener listener = mediaMetricsManager == null
                ? null
                : new MediaMetricsListener(context, mediaMetricsManager.createPlaybackSession());
        if (listener == null) {
            Log.w("ExoPlayerImpl", "MediaMetricsService unavailable.");
            return;
        }
        // The listener joins analytics only when metricsEnabled is true, but the session id is
        // recorded in either case.
        if (enabled) {
            player.getClass();
            player.analyticsCollector.addListener(listener);
        }
        LogSessionId sessionId = listener.playbackSession.getSessionId();
        synchronized (identity) {
            PlayerId.LogSessionIdApi31 holder = identity.logSessionIdApi31;
            holder.getClass();
            // checkState throws if an id other than LOG_SESSION_ID_NONE is already stored, so each
            // PlayerId takes a session id once; a second run against the same holder fails here.
            Assertions.checkState(
                    holder.logSessionId.equals(LogSessionId.LOG_SESSION_ID_NONE));
            holder.logSessionId = sessionId;
        }
    }
}

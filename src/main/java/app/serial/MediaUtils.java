/*
 * Static wrappers over platform calls. They build a MultiResolutionStreamInfo from width, height
 * and id, clear a RenderNode's render effect by setting it to null, and set the media duration in
 * milliseconds on a PlaybackMetrics builder.
 */
package app.serial;

import android.graphics.RenderNode;
import android.hardware.camera2.params.MultiResolutionStreamInfo;
import android.media.metrics.PlaybackMetrics;

public final class MediaUtils {
    public static MultiResolutionStreamInfo newMultiResolutionStreamInfo(
            int w, int h, String id) {
        return new MultiResolutionStreamInfo(w, h, id);
    }

    public static void clearRenderEffect(RenderNode rn) {
        rn.setRenderEffect(null);
    }

    public static void applyMediaDuration(PlaybackMetrics.Builder b, long v) {
        b.setMediaDurationMillis(v);
    }
}

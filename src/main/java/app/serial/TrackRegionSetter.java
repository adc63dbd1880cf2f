/*
 * Sets a track's language region on a TrackChangeEvent builder, and clears a View's render effect
 * by passing null.
 */
package app.serial;

import android.media.metrics.TrackChangeEvent;
import android.view.View;

public final class TrackRegionSetter {
    public static void applyLanguageRegion(TrackChangeEvent.Builder b, String region) {
        b.setLanguageRegion(region);
    }

    public static void clearViewRenderEffect(View v) {
        v.setRenderEffect(null);
    }
}

/*
 * Sets a track's language on a TrackChangeEvent builder; noOp does nothing.
 */
package app.serial;

import android.media.metrics.TrackChangeEvent;

public final class TrackLanguageSetter {
    public static void noOp() {
    }

    public static void applyLanguage(TrackChangeEvent.Builder b, String lang) {
        b.setLanguage(lang);
    }
}

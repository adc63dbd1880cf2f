package app.text;

import android.text.style.BulletSpan;

/**
 * Creates a {@link BulletSpan} with the given gap width, color and bullet radius.
 */
public final class BulletSpanFactory {

    /**
     * Arguments pass straight to the platform constructor that takes gap width, color and bullet
     * radius.
     */
    public static android.text.style.BulletSpan createBulletSpan(int gapWidth, int color, int bulletRadius) {
        return new BulletSpan(gapWidth, color, bulletRadius);
    }
}

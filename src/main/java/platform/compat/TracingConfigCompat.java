/*
 * Creates a TracingConfig.Builder and returns nothing; the builder is not kept.
 */
package platform.compat;

import android.webkit.TracingConfig;

public final class TracingConfigCompat {
    public static void newBuilder() {
        new TracingConfig.Builder();
    }
}

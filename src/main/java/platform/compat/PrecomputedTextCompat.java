/*
 * Builds the given PrecomputedText.Params builder; the built result is not returned.
 */
package platform.compat;

import android.text.PrecomputedText;

public final class PrecomputedTextCompat {
    public static void buildParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }
}

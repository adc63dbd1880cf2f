/*
 * Marks the given key spec builder as StrongBox-backed, changing it in place.
 */
package platform.compat;

import android.security.keystore.KeyGenParameterSpec;

public final class StrongBoxCompat {
    public static void enableStrongBox(KeyGenParameterSpec.Builder builder) {
        builder.setIsStrongBoxBacked(true);
    }
}

/*
 * Sets the view's ambient outline shadow colour to the given colour value.
 */
package platform.compat;

import android.view.View;

public final class ViewShadowCompat {
    public static void setAmbientShadowColor(int color, View view) {
        view.setOutlineAmbientShadowColor(color);
    }
}

/*
 * Static helpers: one builds package-info flags from a fixed value, and the other reads the recipe
 * alert type from a Bundle as a RecipeAlertType.
 */
package app.recipe.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;

import com.veltelio.uniwell.presentation.recipe.models.RecipeAlertType;

import java.io.Serializable;

public final class AlertTypeCompat {
    public static PackageManager.PackageInfoFlags packageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(4096L);
    }

    public static Serializable getAlertType(Bundle args) {
        // Returns null when the Bundle has no value under this key.
        return args.getSerializable("com.veltelio.uniwell.recipe.confirm.alert.type", RecipeAlertType.class);
    }
}

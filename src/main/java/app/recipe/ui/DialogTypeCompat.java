/*
 * Static helpers: one reads the recipe dialog type from a Bundle as a RecipeAlertType, and the
 * other builds component-info flags.
 */
package app.recipe.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;

import com.veltelio.uniwell.presentation.recipe.models.RecipeAlertType;

import java.io.Serializable;

public final class DialogTypeCompat {
    public static Serializable getDialogType(Bundle args) {
        // Returns null when the Bundle has no value under this key.
        return args.getSerializable("com.veltelio.uniwell.recipe.options.dialog.type", RecipeAlertType.class);
    }

    public static PackageManager.ComponentInfoFlags componentInfoFlags() {
        // Wraps zero, so no flag bits are set.
        return PackageManager.ComponentInfoFlags.of(0L);
    }
}

/*
 * Static helpers: one builds resolve-info flags from a fixed value, and the other reads the recipe
 * source from a Bundle as a RecipeSource.
 */
package app.recipe.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;

import com.veltelio.uniwell.presentation.recipe.models.RecipeSource;

import java.io.Serializable;

public final class RecipeSourceCompat {
    public static PackageManager.ResolveInfoFlags resolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(131072L);
    }

    public static Serializable getSource(Bundle args) {
        // Returns null when the Bundle has no value under this key.
        return args.getSerializable("com.veltelio.uniwell.recipe.confirm.alert.source", RecipeSource.class);
    }
}

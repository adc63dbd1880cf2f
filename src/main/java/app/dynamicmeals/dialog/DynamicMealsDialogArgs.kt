/*
 * Carries the single required boolean argument of the dynamic meals dialog and rebuilds it from a
 * Bundle.
 */
package app.dynamicmeals.dialog

import android.os.Bundle
import androidx.navigation.NavArgs

public data class DynamicMealsDialogArgs(
  public val showChangeEatingGroupPopup: Boolean,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DynamicMealsDialogArgs {
      // Sets the class loader before any read, so the bundle unparcels with this class's loader.
      bundle.classLoader = DynamicMealsDialogArgs::class.java.classLoader
      val __showChangeEatingGroupPopup : Boolean
      if (bundle.containsKey("showChangeEatingGroupPopup")) {
        __showChangeEatingGroupPopup = bundle.getBoolean("showChangeEatingGroupPopup")
      } else {
        // Thrown because the key has no default value to fall back on.
        throw IllegalArgumentException("Required argument \"showChangeEatingGroupPopup\" is missing and does not have an android:defaultValue")
      }
      return DynamicMealsDialogArgs(__showChangeEatingGroupPopup)
    }
  }
}

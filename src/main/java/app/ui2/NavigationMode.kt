/*
 * Reads system settings to tell gesture navigation from button navigation, using a secure integer
 * setting on Android Q and later and a string setting before that.
 */
package app.ui2

import android.content.Context
import android.os.Build
import android.provider.Settings

/** How the system bar navigates: three buttons or gestures. */
enum class NavigationMode { BUTTONS, GESTURE }

fun Context.detectNavigationMode(): NavigationMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
    // A navigation_mode of 2 means gesture; any other value, or a missing setting (read as 0),
    // means buttons.
    val mode = Settings.Secure.getInt(contentResolver, "navigation_mode", 0)
    if (mode == 2) NavigationMode.GESTURE else NavigationMode.BUTTONS
} else {
    // A null or non-matching navbar_mode falls back to BUTTONS; the contains check is
    // case-sensitive.
    val value = Settings.System.getString(contentResolver, "navbar_mode")
    if (value?.contains("gesture") == true) NavigationMode.GESTURE else NavigationMode.BUTTONS
}

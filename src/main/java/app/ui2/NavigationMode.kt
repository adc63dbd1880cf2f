package app.ui2

import android.content.Context
import android.os.Build
import android.provider.Settings

/**
 * From Q on, navigation_mode 2 means gesture navigation; a missing setting reads as 0, which gives
 * BUTTONS. Older releases only have the navbar_mode text to check.
 */
fun detectNavigationMode(context: Context): MealsPerDayUiState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
    val mode = Settings.Secure.getInt(context.contentResolver, "navigation_mode", 0)
    if (mode == 2) MealsPerDayUiState.GESTURE else MealsPerDayUiState.BUTTONS
} else {
    val value = Settings.System.getString(context.contentResolver, "navbar_mode")
    // A null setting counts as buttons.
    if (value?.contains("gesture") == true) MealsPerDayUiState.GESTURE else MealsPerDayUiState.BUTTONS
}

package com.veltelio.uniwell.extensions

import android.app.Activity
import androidx.core.view.WindowCompat

/**
 * Dark status bar icons, for screens drawn on a light background.
 */
fun Activity.setLightStatusBar() {
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
}

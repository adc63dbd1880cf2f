package app.ui.extensions

import android.graphics.Color
import android.os.Build
import android.view.WindowManager
import androidx.core.view.WindowCompat
import app.dialog.BaseDialogFragment

/**
 * Lets the dialog window lay out without limits and with light system bar icons.
 **/
fun BaseDialogFragment.applyDarkEdgeToEdge() {
    // Does nothing until the dialog and its window exist, so call it after the dialog is created.
    dialog?.window?.let { window ->
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        // Both flags set to false mean light icons, which suit the dark background drawn behind
        // the bars.
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = false
        windowInsetsController.isAppearanceLightNavigationBars = false

        // Android 11 only: black window background
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
            // Equality check: only API 30 gets the black decor background, not later versions.
            window.decorView.setBackgroundColor(Color.BLACK)
        }
    }
}

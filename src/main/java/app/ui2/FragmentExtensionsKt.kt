/*
 * Activity helpers: one shows a long snackbar on the window's decor view, and the other reads the
 * window height in pixels, using window metrics from Android R and display metrics before it.
 */
package app.ui2

import android.os.Build
import android.util.DisplayMetrics
import androidx.fragment.app.FragmentActivity
import app.base.UiText

fun FragmentActivity.showLongSnackbar(message: UiText) {
    window.decorView.showLongSnackbar(message)
}

@Suppress("DEPRECATION")
val FragmentActivity.screenHeight: Int
get() {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = windowManager.currentWindowMetrics

        windowMetrics.bounds.height()
    } else {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        displayMetrics.heightPixels
    }
}

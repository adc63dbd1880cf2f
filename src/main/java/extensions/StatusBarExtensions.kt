package extensions

import android.app.Activity
import androidx.annotation.ColorInt

/** Paints the activity's status bar in the given color. */
fun Activity.setColorStatusBar(@ColorInt color: Int) {
    window.statusBarColor = color
}

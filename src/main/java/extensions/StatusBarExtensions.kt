package extensions

import android.app.Activity
import androidx.annotation.ColorInt

/** Paints the activity's status bar in the given color. */
fun Activity.setColorStatusBar(@ColorInt color: Int) {
    window.statusBarColor = color
}

/** The name most screens call it by. */
fun Activity.setStatusBarColor(@ColorInt color: Int) = setColorStatusBar(color)

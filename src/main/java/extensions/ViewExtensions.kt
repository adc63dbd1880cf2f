package extensions

import android.view.View
import androidx.annotation.StringRes
import app.base.UiText
import com.google.android.material.snackbar.Snackbar

/** Shows a snackbar on this view with one action button; duration is a Snackbar.LENGTH_ value. */
fun View.showActionSnackbar(text: UiText, @StringRes actionRes: Int, duration: Int, action: () -> Unit) {
    Snackbar.make(this, text.asString(context), duration)
        .setAction(actionRes) { action() }
        .show()
}

/** Fades the view in, keeps it shown for visibleMillis, then fades it out and hides it. */
fun View.showTemporarily(fadeInMillis: Long, visibleMillis: Long, fadeOutMillis: Long) {
    animate().cancel()
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setStartDelay(0L).setDuration(fadeInMillis).withEndAction {
        animate().alpha(0f).setStartDelay(visibleMillis).setDuration(fadeOutMillis).withEndAction {
            visibility = View.GONE
        }
    }
}

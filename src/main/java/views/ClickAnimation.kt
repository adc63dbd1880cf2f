package views

import android.view.View

/** Plays a short press animation on [view]: it shrinks a little and springs back. */
fun animateClick(view: View) {
    view.animate().cancel()
    view.animate()
        .scaleX(0.9f)
        .scaleY(0.9f)
        .setDuration(100L)
        .withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(100L).start()
        }
        .start()
}

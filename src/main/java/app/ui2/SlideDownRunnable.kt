/*
 * Runnable that animates a view from one view-height below its place back into it, then schedules
 * a follow-up action.
 */
package app.ui2

import android.view.View
import android.view.animation.TranslateAnimation
import app.data.access.ViewActionRunnable

class SlideDownRunnable(
  private val target: View,
  private val duration: Long,
  private val nextView: View,
  private val delay: Long,
  private val extraDelay: Long
) : Runnable {

    override fun run() {
        // With a height of 120 px, the view starts 120 px below its position and moves to 0.
        val animation = TranslateAnimation(0F, 0F, target.height.toFloat(), 0F)
        animation.duration = duration
        // Keeps the final frame applied after the animation ends.
        animation.fillAfter = true
        target.startAnimation(animation)
        // This is posted on nextView's queue after delay ms, and extraDelay is handed to the
        // runnable.
        nextView.postDelayed(
          ViewActionRunnable(target, 1, extraDelay),
          delay
        )
    }
}

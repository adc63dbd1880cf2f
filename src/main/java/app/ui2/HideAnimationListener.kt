/*
 * Animation listener that sets its view to GONE once the animation ends, so the view no longer
 * takes layout space.
 */
package app.ui2

import android.view.View
import android.view.animation.Animation
import animation.EmptyAnimationListener

class HideAnimationListener(private val view: View) : EmptyAnimationListener() {

    override fun onAnimationEnd(animation: Animation) {
        view.visibility = View.GONE
    }
}

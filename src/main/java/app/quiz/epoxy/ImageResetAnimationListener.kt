package app.quiz.epoxy

import com.veltelio.uniwell.R
import android.widget.ImageView
import androidx.dynamicanimation.animation.DynamicAnimation
import app.ui2.createSpringAnimation

// Once the icon has shrunk away, swaps in the final image and springs it back to full size.
class ImageResetAnimationListener(val image: ImageView) : DynamicAnimation.OnAnimationEndListener {
    /**
     * Runs whether the shrink finished or was canceled, so a canceled shrink still ends on the
     * final image at full size.
     */
    override fun onAnimationEnd(animation: DynamicAnimation<*>?, canceled: Boolean, value: Float, velocity: Float) {
        image.setImageResource(R.drawable.wordgame_ml_big)
        image.createSpringAnimation(DynamicAnimation.SCALE_X, 1f).start()
        image.createSpringAnimation(DynamicAnimation.SCALE_Y, 1f).start()
    }
}

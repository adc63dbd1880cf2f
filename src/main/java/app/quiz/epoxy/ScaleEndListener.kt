/*
 * Finishes the icon flip begun on a choice tap. When the shrink ends, whether it completed or was
 * canceled, it sets a check or error icon from isRightAnswer and springs both scales back to 1.
 */
package app.quiz.epoxy

import android.widget.ImageView
import androidx.dynamicanimation.animation.DynamicAnimation
import app.model.quiz.Answer2
import app.ui2.createSpringAnimation
import com.veltelio.uniwell.R

class ScaleEndListener(
    private val item: Answer2,
    private val imageView: ImageView
) : DynamicAnimation.OnAnimationEndListener {
    override fun onAnimationEnd(animation: DynamicAnimation<*>?, canceled: Boolean, value: Float, velocity: Float) {
        // QuizChoiceClickListener attaches this listener only in its CheckedAnswer branch.
        if ((item as Answer2.CheckedAnswer).isRightAnswer) {
            imageView.setImageResource(R.drawable.ic_check_circle)
        } else {
            imageView.setImageResource(R.drawable.ic_error)
        }

        imageView.createSpringAnimation(DynamicAnimation.SCALE_X, 1f).start()
        imageView.createSpringAnimation(DynamicAnimation.SCALE_Y, 1f).start()
    }
}

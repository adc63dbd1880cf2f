/*
 * Handles a tap on one quiz choice. It plays haptic feedback, then sets the radio button's
 * answerState to 1 or 0 for a right or wrong checked answer and to 2 otherwise, and shrinks the
 * icon to zero for checked answers. The answer listener is invoked straight after, without waiting
 * for the animation.
 */
package app.quiz.epoxy

import android.view.View
import androidx.dynamicanimation.animation.DynamicAnimation
import app.model.quiz.Answer2
import app.ui2.createSpringAnimation
import app.ui2.performTapHaptic
import com.veltelio.uniwell.databinding.VAdapterQuizBinding
import com.veltelio.uniwell.presentation.common.view.QuizRadioButton

class QuizChoiceClickListener(
    private val item: Answer2,
    private val radioButton: QuizRadioButton,
    private val binding: VAdapterQuizBinding,
    private val callbacks: QuizQuestionModel
) : View.OnClickListener {
    override fun onClick(v: View) {
        v.performTapHaptic()

        if (item is Answer2.CheckedAnswer) {
            radioButton.answerState = if (item.isRightAnswer) 1 else 0

            // Shrink the icon; the end listener swaps the image and scales it back up
            val imageView = binding.iconView
            binding.iconView.createSpringAnimation(DynamicAnimation.SCALE_X, 0f).start()

            // Only the Y animation carries the end listener, so the icon is swapped and regrown
            // once, not twice.
            binding.iconView
                .createSpringAnimation(DynamicAnimation.SCALE_Y, 0f)
                .apply {
                    addEndListener(ScaleEndListener(item, imageView))
                }
                .start()
        } else {
            radioButton.answerState = 2
        }

        callbacks.answerListener?.invoke(item)
    }
}

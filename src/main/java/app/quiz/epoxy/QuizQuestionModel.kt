/*
 * An Epoxy model for one quiz question that shows the question text, a fixed icon and one
 * QuizRadioButton per answer inside answersGroup. A full bind sets all three, while the diff bind
 * rewrites only what changed since the previous model. bindAnswers first resizes the radio group
 * to the answer count, then sets each button's text, result state, checked flag and click
 * listener. unbind removes every button, so the next bind inflates them again.
 */
package app.quiz.epoxy

import android.view.View
import android.view.ViewGroup
import app.epoxy.ViewBindingHolder
import app.model.quiz.Answer2 as Answer
import app.ui2.inflateView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterQuizBinding
import com.veltelio.uniwell.presentation.common.view.QuizRadioButton
import kotlin.math.abs

abstract class QuizQuestionModel : EpoxyModelWithHolder<QuizQuestionModel.QuizQuestionHolder>() {

    @EpoxyAttribute
    @JvmField
    var questionText: String = ""

    /**
     * A null list is bound as an empty one, which removes every radio button.
     */
    @JvmField
    var answers: List<Answer>? = null

    @JvmField
    var answerListener: ((Answer) -> Unit)? = null

    override fun bind(holder: QuizQuestionHolder) {
        holder.binding.labelView.text = questionText
        holder.binding.iconView.setImageResource(R.drawable.ic_form_group)
        holder.binding.bindAnswers(answers ?: emptyList())
    }

    override fun bind(holder: QuizQuestionHolder, previouslyBoundModel: EpoxyModel<*>) {
        // Falls back to a full bind when neither tracked attribute changed
        var needToRebind = true
        // The cast throws if Epoxy passes a previous model of another type.
        val previousModel = (previouslyBoundModel as QuizQuestionModel)
        if (previousModel.questionText != questionText) {
            holder.binding.labelView.text = questionText
            needToRebind = false
        }
        // This is a reference-or-equals check on the list, so a new list with equal answers skips
        // rebinding them.
        if (previousModel.answers != answers) {
            holder.binding.bindAnswers(answers ?: emptyList())
            needToRebind = false
        }
        if (needToRebind) {
            bind(holder)
        }
    }

    fun VAdapterQuizBinding.bindAnswers(newAnswers: List<Answer>) {
        // For example, 4 answers over 2 existing buttons gives 2, so two buttons are inflated; 1
        // answer over 3 buttons gives -2, so two are removed.
        val radioDifference = newAnswers.size - answersGroup.childCount
        if (radioDifference > 0) {
            repeat(abs(radioDifference)) {
                val newRadioButton = answersGroup.inflateView(
                    R.layout.quiz_radio_button,
                    attachToRoot = false
                )
                newRadioButton.id = View.generateViewId()
                val layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // The top margin comes from a dimension resource, which spaces each answer below
                // the previous one.
                layoutParams.topMargin = newRadioButton.resources
                    .getDimensionPixelSize(R.dimen.quiz_answer_margin)
                newRadioButton.layoutParams = layoutParams
                // This assumes the root of the quiz_radio_button layout is a QuizRadioButton; any
                // other root type makes the cast throw.
                answersGroup.addView(newRadioButton as QuizRadioButton)
            }
        } else if (radioDifference < 0) {
            repeat(abs(radioDifference)) {
                // Buttons are removed from the end, so the ones that remain still line up with the
                // first answers by index.
                answersGroup.removeViewAt(answersGroup.childCount - 1)
            }
        }
        // After resizing, the child count equals newAnswers.size, so getChildAt(i) exists for
        // every index.
        newAnswers.forEachIndexed { i, answer ->
            val radio = answersGroup.getChildAt(i) as QuizRadioButton
            radio.text = answer.title
            // 1 for a right checked answer, 0 for a wrong one, 2 while unchecked
            radio.answerState = if (answer is Answer.CheckedAnswer) {
                if (answer.isRightAnswer) 1
                else 0
            } else 2
            radio.isChecked = answer.chosenByUser
            // The listener is replaced on every bind so that it holds the current answer, button,
            // binding and model.
            radio.setOnClickListener(QuizChoiceClickListener(answer, radio, this, this@QuizQuestionModel))
        }
    }

    override fun unbind(holder: QuizQuestionHolder) {
        // Because the group is left empty here, the next bind always starts from zero children.
        holder.binding.answersGroup.removeAllViews()
    }

    override fun getDefaultLayout(): Int = R.layout.quiz_form_binding

    class QuizQuestionHolder : ViewBindingHolder<VAdapterQuizBinding>(VAdapterQuizBinding::bind)
}

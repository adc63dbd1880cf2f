/*
 * Epoxy model for a multi-select quiz question: it shows the title and one chip per answer in a
 * chip group. Binding sets the group's child count from the chip layout and the number of choices,
 * then writes each answer's title into the chip at the same index.
 */
package app.quiz.epoxy

import android.view.View
import com.google.android.material.chip.Chip
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterMultiAnswerQuizBinding
import app.epoxy.ViewBindingHolder
import app.model.quiz.Slide
import app.ui2.setChildCount

abstract class MultiAnswerQuizModel : EpoxyModelWithHolder<MultiAnswerQuizModel.Holder>() {

    @EpoxyAttribute
    lateinit var title: String

    @EpoxyAttribute
    lateinit var choices: List<Slide.MultiSelectQuiz.Answer>

    override fun getDefaultLayout(): Int =
        R.layout.v_adapter_multi_answer_quiz

    override fun bind(holder: Holder) {
        val binding = holder.binding
        binding.titleText.text = title
        binding.chipsGroupView.run {
            setChildCount(R.layout.g_adapter_quiz_chip,choices.size)

            // This relies on the group having at least choices.size children, all of them Chip, so
            // that getChildAt does not return null and the cast succeeds.
            for ((index, answer) in choices.withIndex()) {
                val chip = getChildAt(index) as Chip
                chip.text = answer.title
            }
        }
    }

    class Holder : ViewBindingHolder<VAdapterMultiAnswerQuizBinding>(
        MultiAnswerQuizBinder.BINDER
    ) {

        /**
         * Passed to ViewBindingHolder to create the binding from the item view.
         */
        class MultiAnswerQuizBinder : (View) -> VAdapterMultiAnswerQuizBinding {

            override fun invoke(p0: View): VAdapterMultiAnswerQuizBinding = VAdapterMultiAnswerQuizBinding.bind(p0)

            companion object {
                val BINDER = MultiAnswerQuizBinder()
            }
        }
    }
}

/*
 * Bottom sheet shown after a quiz answer. It picks an icon and a label by whether the answer was
 * correct and shows the explanation text from the arguments. On Continue it navigates to the next
 * question and removes the answered question and this sheet from the back stack.
 */
package com.veltelio.uniwell.presentation.course.lesson.fragment

import android.os.Bundle
import android.view.View
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.galdara.QuizQuestionExplanationDialogArgs
import com.veltelio.uniwell.R
import databinding.DQuizQuestionExplanationBinding
import app.dialog.BaseBottomSheetFragment
import app.dialog.viewBinding
import app.ui.util2.setThrottledClickListener

class QuizQuestionExplanationDialog : BaseBottomSheetFragment(R.layout.d_quiz_question_explanation) {

    private val args: QuizQuestionExplanationDialogArgs by navArgs()

    private val binding by viewBinding(DQuizQuestionExplanationBinding::bind)

    override fun getTheme(): Int = R.style.ThemeOverlay_Uniwell_BottomSheetDialog_Quiz_ExplanationRounded

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For example, isCorrect = true yields the tick icon with quiz_correct_answer_label, and
        // false yields the cross icon with quiz_incorrect_answer_label.
        val (iconRes, titleRes) = when {
            args.isCorrect -> R.drawable.ic_tick_low_transparent to R.string.quiz_correct_answer_label
            else -> R.drawable.ic_cross_contained_low_transparent to R.string.quiz_incorrect_answer_label
        }
        binding.image.setImageResource(iconRes)
        binding.title.setText(titleRes)
        binding.explanationText.text = args.explanationText
        binding.continueButton.setThrottledClickListener(::switchToNextScreen)
    }

    private fun switchToNextScreen(v: View) {
        // popUpTo question_fragment with inclusive set to true pops that destination and
        // everything above it, this sheet included, before toQuestion is pushed. Back therefore
        // does not return to the answered question.
        findNavController().navigate(
            QuizQuestionExplanationDialogDirections.toQuestion(),
            NavOptions.Builder().setPopUpTo(R.id.question_fragment, true).build()
        )
    }
}

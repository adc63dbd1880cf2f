/*
 * Navigation directions from the quiz explanation dialog: one argument-free action, to_question.
 */
package com.veltelio.uniwell.presentation.course.lesson.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R

class QuizQuestionExplanationDialogDirections private constructor() {
    companion object {
        fun toQuestion(): NavDirections = ActionOnlyNavDirections(R.id.to_question)
    }
}

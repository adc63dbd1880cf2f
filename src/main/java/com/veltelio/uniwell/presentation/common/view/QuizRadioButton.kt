/*
 * Adds an answer state that the drawable state list can match. Setting answerState refreshes the
 * drawable state, and onCreateDrawableState merges in the attribute matching the values 0, 1 or 2.
 */
package com.veltelio.uniwell.presentation.common.view

import android.content.Context
import android.util.AttributeSet
import com.veltelio.uniwell.R

class QuizRadioButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : CustomRadioButton(context, attrs, R.attr.styleRadioButton) {

    var answerState = 0
        set(value) {
            field = value
            refreshDrawableState()
        }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved for the answer attribute. Any answerState other than 0, 1 or
        // 2 merges nothing, leaving only the inherited states.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)

        when (answerState) {
            0 -> mergeDrawableStates(drawableState, answerZeroState)
            1 -> mergeDrawableStates(drawableState, answerOneState)
            2 -> mergeDrawableStates(drawableState, answerTwoState)
        }

        return drawableState
    }

    /**
     * Each array holds a single attribute and is merged as a whole.
     */
    companion object {
        val answerZeroState = intArrayOf(R.attr.stateAnswerZero)
        val answerOneState = intArrayOf(R.attr.stateAnswerOne)
        val answerTwoState = intArrayOf(R.attr.stateAnswerTwo)
    }
}

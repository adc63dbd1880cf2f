/*
 * Shows the quiz fragment's bottom button container, or sets it gone, from the value given at
 * construction.
 */
package app.quiz2

import androidx.core.view.isVisible
import com.veltelio.uniwell.presentation.quiz.fragment.QuizFragment

internal class BottomButtonVisibilityRunnable(
    private val fragment: QuizFragment,
    private val value: Boolean,
) : Runnable {
    override fun run() {
        fragment.binding.bottomButtonContainer.isVisible = value
    }
}

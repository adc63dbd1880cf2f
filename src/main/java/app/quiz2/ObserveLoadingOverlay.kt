/*
 * Shows the results fragment's loading overlay while loading is true and hides it otherwise, using
 * the value captured at construction.
 */
package app.quiz2

import androidx.core.view.isVisible
import com.veltelio.uniwell.presentation.quiz.fragment.QuizResultsFragment

@Suppress("FunctionName")
internal class ObserveLoadingOverlay(
    private val loading: Boolean,
    private val fragment: QuizResultsFragment
) {
    fun invoke() {
        fragment.binding.loadingOverlay.isVisible = loading
    }
}

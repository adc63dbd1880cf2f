/*
 * Navigates from the quiz results fragment to the paywall with default navigation options.
 */
package app.quiz2

import com.veltelio.uniwell.presentation.quiz.fragment.QuizResultsFragment

@Suppress("FunctionName")
internal class ObserveViewModelPaywallNavigation(private val fragment: QuizResultsFragment) {
    fun invoke() {
        fragment.navigateTo(destination = ActionQuizResultsToPaywall(), options = null)
    }
}

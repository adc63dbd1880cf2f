/*
 * Sends the user from quiz results to the login activity in sign-up mode, then finishes the
 * hosting activity.
 */
package app.quiz2

import com.veltelio.uniwell.presentation.quiz.fragment.QuizResultsFragment

@Suppress("FunctionName")
internal class ObserveViewModelLoginNavigation(private val fragment: QuizResultsFragment) {
    fun invoke() {
    fragment.navigateTo(ActionQuizResultsToLogin(isSignUp = true), options = null)
        fragment.requireActivity().finish()
    }
}

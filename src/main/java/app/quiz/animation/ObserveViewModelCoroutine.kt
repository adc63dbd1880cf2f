/*
 * Turns the forecast into the results action and navigates with the dialog's nav controller,
 * guarded so a destination lacking the action is skipped instead of navigate throwing.
 */
package app.quiz.animation

import com.veltelio.uniwell.R
import androidx.navigation.fragment.findNavController
import com.veltelio.uniwell.presentation.quiz.dialog.CreateUserAnimationDialog
import com.veltelio.uniwell.presentation.quiz.models.QuizForecastInfo

internal fun CreateUserAnimationDialog.observeViewModel(forecastInfo: QuizForecastInfo) {
    val destination = CreateUserToQuizResultsAction(forecastInfo)
    val navController = findNavController()
    // Navigate only when the current destination knows this action
    if (navController.currentDestination?.getAction(R.id.action_create_user_animation_to_quiz_results) != null) {
        navController.navigate(destination)
    }
}

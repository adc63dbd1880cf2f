package app.quiz.animation

import androidx.fragment.app.activityViewModels
import app.quizresults.QuizViewModel
import com.veltelio.uniwell.presentation.quiz.dialog.CreateUserAnimationDialog
import kotlinx.coroutines.delay

/**
 * Holds for one second so the finished progress text stays visible before the view model moves on.
 */
suspend fun CreateUserAnimationDialog.navigateNext() {
    delay(1000) // Wait some time before next screen
    // The activity's quiz view model, the one the dialog holds.
    val viewModel: QuizViewModel by activityViewModels()
    viewModel.onGenerationAnimationFinished()
}

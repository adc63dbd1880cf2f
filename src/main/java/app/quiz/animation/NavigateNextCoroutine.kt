package app.quiz.animation

import com.veltelio.uniwell.presentation.quiz.dialog.CreateUserAnimationDialog
import kotlinx.coroutines.delay

/**
 * Holds for one second so the finished progress text stays visible before the view model moves on.
 */
suspend fun CreateUserAnimationDialog.navigateNext() {
    delay(1000) // Wait some time before next screen
    viewModel.value.onGenerationAnimationFinished()
}

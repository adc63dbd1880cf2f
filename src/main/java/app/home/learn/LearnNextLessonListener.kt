/*
 * Handles a continue-course tap by running CourseContinueClickLambda with the course and next
 * lesson ids inside viewModelScope. The work is therefore cancelled when the view model is
 * cleared, not when the fragment's view goes away.
 */
package app.home.learn

import androidx.lifecycle.viewModelScope
import app.learn.search.CourseContinueClickLambda
import com.veltelio.uniwell.presentation.home.screens.learn.fragment.LearnFragment
import kotlinx.coroutines.launch

class LearnNextLessonListener(
    val fragment: LearnFragment
) : (String, String) -> Unit {
    override fun invoke(
        courseId: String,
        nextLessonIdFromBackend: String
    ) {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch { CourseContinueClickLambda(viewModel = viewModel, courseIdArg = courseId, learnIdArg = nextLessonIdFromBackend)() }
    }
}

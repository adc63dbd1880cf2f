/*
 * Forwards a continue-course click with its course and next-lesson ids to the diary view model, as
 * a coroutine in the view model's scope.
 */
package app.diary.navigation

import androidx.lifecycle.viewModelScope
import com.veltelio.uniwell.presentation.home.screens.diary.fragment.DiaryFragment
import kotlinx.coroutines.launch

class CourseNextLessonHandler(private val fragment: DiaryFragment) : (String, String) -> Unit {

    override fun invoke(courseId: String, nextLessonId: String) {
        fragment.viewModel.viewModelScope.launch {
            fragment.viewModel.handleCourseContinueClick(courseId, nextLessonId)
        }
    }
}

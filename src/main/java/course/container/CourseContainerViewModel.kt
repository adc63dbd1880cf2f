package course.container

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.createEventFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import learn.GetLessonTypeUseCase

class CourseContainerViewModel(
    val getLessonTypeUseCase: GetLessonTypeUseCase,
) : ViewModel() {

    /**
     * A one-shot event channel, so each navigation id is delivered once rather than replayed like
     * a state.
     */
    val mutableState = createEventFlow<Int>()

    val events = mutableState.receiveAsFlow()

    /**
     * Sends the start destination of the course: the lesson screen of the course's lesson type when
     * the lesson is to start right away, else the lesson list.
     */
    fun loadCourse(courseId: String, startLesson: Boolean) {
        viewModelScope.launch { InitialLessonTypeAction(this@CourseContainerViewModel, courseId, startLesson)() }
    }
}

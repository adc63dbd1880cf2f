package course.container

import androidx.lifecycle.ViewModel
import app.util.createEventFlow
import kotlinx.coroutines.flow.receiveAsFlow
import learn.GetLessonTypeUseCase

class CourseContainerViewModel(
    val getLessonTypeUseCase: GetLessonTypeUseCase,
) : ViewModel() {

    /**
     * A one-shot event channel, so each navigation id is delivered once rather than replayed like
     * a state.
     */
    val mutableState = createEventFlow<Int>()

    val state = mutableState.receiveAsFlow()
}

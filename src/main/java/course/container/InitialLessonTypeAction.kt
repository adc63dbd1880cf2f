/*
 * Chooses the course screen's start destination and sends its id through the view model's event
 * channel. When showType is true, the course's lesson type picks the text or audio lesson screen;
 * otherwise the lesson list is sent.
 */
package course.container

import com.veltelio.uniwell.R
import app.learn2.LessonType
import learn.GetLessonTypeUseCase

class InitialLessonTypeAction(
    private val viewModel: CourseContainerViewModel,
    private val courseId: String,
    private val showType: Boolean
) {

    suspend operator fun invoke() {
        val lessonType = viewModel.getLessonTypeUseCase(GetLessonTypeUseCase.Params(courseId))
        val action = if (showType) {
            when (lessonType) {
                LessonType.Text -> R.id.text_lesson_fragment
                LessonType.Audio -> R.id.audio_lesson_fragment
            }
        } else {
            R.id.lessons_fragment
        }
        viewModel.mutableState.send(action)
    }
}

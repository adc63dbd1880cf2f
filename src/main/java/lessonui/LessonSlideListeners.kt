package lessonui

import android.view.View
import app.galdara.ObserveViewModelCollector
import app.lesson.SlideGuidance
import com.veltelio.uniwell.presentation.course.lesson.fragment.LessonFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

object LessonSlideListeners {

    /**
     * Launched on the fragment's scope for a slide view: shows the slide's guidance anchored to the
     * view and moves on to the next guidance once it reports a result.
     */
    class OnSlideClick(
        private val fragment: LessonFragment,
        private val slideGuidance: SlideGuidance,
        private val view: View,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            ObserveViewModelCollector.WordGameSecondStepCollector(fragment, slideGuidance, view).invoke()
        }
    }
}

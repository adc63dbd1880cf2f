/*
 * Shows a cached lesson's cover, title and order on the home screen, and ignores every other
 * lesson state.
 */
package app.home

import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.home.HomeFragment
import app.ui2.loadImage
import lesson.state.LessonState

class CoverDetailsCollector(
    val fragment: HomeFragment
) {
    suspend fun emit(state: LessonState) {
        if (state is LessonState.CachedLesson) {
            val lesson = state.lesson
            val coverUrl = lesson?.cover?.url
            val lessonName = lesson?.lessonTitle
            // A null lesson or position becomes 0, so the subtitle is still built from the format
            // string.
            val programOrder = lesson?.position ?: 0
            val lessonPosition = fragment.getString(R.string.web_version_lesson_order_format, programOrder)
            // With no cover URL the image view is left untouched, while the title and subtitle are
            // still set.
            if (coverUrl != null) {
                val imageView = fragment.binding.cover
                imageView.loadImage(coverUrl, null, null, true)
            }
            fragment.binding.titleText.setText(lessonName)
            fragment.binding.subtitleText.setText(lessonPosition)
        }
    }
}

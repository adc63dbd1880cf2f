/*
 * Turns a lesson SlideLayout into a lesson Slide. A Final layout copies its ids, next lesson and
 * rating. A Normal layout passes its content, its optional footnotes and its bottom buttons
 * through SlideContentItemMapper.
 */
package course.mapper

import app.lesson.Slide as LessonSlide
import app.model.quiz.Slide
import app.learn2.SlideLayout
import mapping.Mapper

class SlideContentModelMapper(
    private val slideContentItemMapper: SlideContentItemMapper,
) : Mapper<SlideLayout, LessonSlide>() {

    override fun map(from: SlideLayout): LessonSlide {
        return from.run {
            when (this) {
                is SlideLayout.Final -> LessonSlide.Final(
                    id = id,
                    nextLesson = nextLesson,
                    rating = rating,
                    courseId = courseId,
                    lessonId = lessonId
                )
                is SlideLayout.Normal -> LessonSlide.Normal(
                    id,
                    bgImageUrl,
                    slideContentItemMapper.mapAll(content),
                    footnotes?.let { slideContentItemMapper.map(it) as Slide.Footnotes },
                    slideContentItemMapper.map(bottomButtons) as Slide.BottomButtons,
                    alignment,
                    false
                )
            }
        }
    }
}

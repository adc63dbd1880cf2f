/*
 * Packs one lesson's ids, texts and click handler into a Function2 of Composer and Int that
 * renders LessonSection for that lesson when invoked.
 */
package app.diary.water

import androidx.compose.runtime.Composer
import app.diary.navigation.CourseNextLessonHandler
import app.compose.ComposeUtils

class CourseLessonLambda(
    private val courseId: String,
    private val lessonId: String,
    private val lessonName: String,
    private val lessonDescription: String,
    private val onLessonClicked: CourseNextLessonHandler,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The Int argument is unused. The flags are the stored changed bits with the lowest bit set,
     * passed through ComposeUtils.updateChangedFlags.
     */
    override fun invoke(composer: Composer, value: Int) {
        LessonSection(
            courseId = courseId,
            lessonId = lessonId,
            lessonName = lessonName,
            lessonDescription = lessonDescription,
            onLessonClicked,
            composer,
            ComposeUtils.updateChangedFlags(changed or 1),
        )
    }
}

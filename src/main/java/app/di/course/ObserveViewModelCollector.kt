/*
 * Navigates from course info to a lesson screen chosen by lesson type, then tracks a course start
 * event only when the status is NotStarted. The course and lesson ids for navigation come from the
 * model. The source and the analytics course id come from the fragment's navigation arguments.
 */
package app.di.course

import app.analytics.events2.AudioCourseStarted
import app.learn2.CompletionState as LearnCourseStatus
import app.course.LessonInfoModel
import app.learn2.LessonType
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.analytics.event.LessonSource
import com.veltelio.uniwell.presentation.course.info.fragment.CourseInfoFragment

/**
 * Opens the selected lesson and reports the course start when it had not been started yet.
 */
class ObserveViewModelCollector(val fragment: CourseInfoFragment) {
    operator fun invoke(lessonInfoModel: LessonInfoModel) {
        when (lessonInfoModel.lessonType) {
            LessonType.Text -> {
                val source: LessonSource = this.fragment.args.source
                // Text lessons go to the lesson screen and ask it to fetch the lesson from the
                // API.
                this.fragment.navigateTo(destination = ActionCourseInfoToLesson(source = source, courseId = lessonInfoModel.courseId, lessonId = lessonInfoModel.lessonId, needFetchLessonFromApi = true), options = null)
            }

            LessonType.Audio -> {
                val source: LessonSource = this.fragment.args.source
                // Audio lessons open with needApiCall set and a player position of zero.
                this.fragment.navigateTo(destination = ActionCourseInfoToGaldaRa(courseId = lessonInfoModel.courseId, lessonId = lessonInfoModel.lessonId, source = source, needApiCall = true, playerPosition = 0L), options = null)
            }
        }
        when (lessonInfoModel.learnCourseStatus) {
            LearnCourseStatus.NotStarted -> {
                if (lessonInfoModel.lessonType == LessonType.Text) {
                    // The text and audio events use different parameter keys, "courseID" and
                    // "courseId". Changing either one changes what that event reports.
                    this.fragment.analytics.track(event = Event.CourseStarted, params = mapOf("courseID" to this.fragment.args.courseId, "source" to this.fragment.args.source.value))
                }
                if (lessonInfoModel.lessonType == LessonType.Audio) {
                    this.fragment.analytics.track(event = AudioCourseStarted.instance, params = mapOf("courseId" to this.fragment.args.courseId, "source" to this.fragment.args.source.value))
                }
            }

            else -> {
            }
        }
    }
}

/*
 * Turns one CourseInfoModel into the course info screen's list of Epoxy models, always in the same
 * order: label, title and optional progress, then description, author block, lesson section
 * heading and one row per lesson. buildModels runs the add steps in sequence, so swapping the
 * calls reorders the screen. Most ids join the course id with a fixed suffix, so they stay the
 * same across rebuilds of the same course. Click handling reaches the host through the two
 * nullable callback fields, which it sets on this controller.
 */
package com.veltelio.uniwell.presentation.course.adapter.controller

import app.course.CourseInfoModel
import app.course.epoxy.courseInfoDescription
import app.course.epoxy.courseInfoLabel
import app.course.epoxy.courseInfoLesson
import app.course.epoxy.courseInfoLessonTitle
import app.course.epoxy.courseInfoProgress
import app.course.epoxy.courseInfoTitle
import app.epoxy.models.DividerModel_
import app.learn2.CompletionState
import app.learn2.LearnCourseInfo
import app.learn2.LessonShort
import app.ui.models.AuthorEpoxyModel
import app.ui.actions.ViewActionThunk
import com.airbnb.epoxy.TypedEpoxyController
import com.veltelio.uniwell.R
import app.amounts.UnitFormatter

class CourseInfoController(
    private val unitFormatter: UnitFormatter
) : TypedEpoxyController<CourseInfoModel>() {

    /**
     * Left null, a tap on the author block does nothing because the call is made with ?.invoke;
     * when set, it receives the author's profile link.
     */
    var onAuthorBlockClickListener: ((String) -> Unit)? = null
    var onLessonClick: ((LessonShort) -> Unit)? = null

    override fun buildModels(data: CourseInfoModel) {
        val courseInfo = data.learnCourseInfo
        addCourseTypeLabel(courseInfo, data.type)
        addCourseDescription(courseInfo)
        addAuthor(data)
        addCourseLessonTitle(courseInfo)
        addLessons(courseInfo)
    }

    private fun addCourseTypeLabel(courseInfo: LearnCourseInfo, courseType: String?) {
        courseInfoLabel {
            id("${courseInfo.courseId}_label")
            // Alternate styling applies only when the type is exactly "CHALLENGE"; a null or any
            // other type gives false.
            alternate(courseType == "CHALLENGE")
            completed(courseInfo.statusLearn == CompletionState.Completed)
        }
        courseInfoTitle {
            id("${courseInfo.courseId}_title")
            title(courseInfo.courseTitle)
        }
        // The progress bar appears only while the course is in progress; completed or any other
        // state leaves it out.
        if (courseInfo.statusLearn == CompletionState.InProgress) {
            courseInfoProgress {
                id("${courseInfo.courseId}_progress")
                progress(courseInfo.courseProgress)
            }
        }
    }

    private fun addCourseDescription(courseInfo: LearnCourseInfo) {
        courseInfoDescription {
            id("${courseInfo.courseId}_description")
            description(
                courseInfo.courseDescription
            )
        }
    }

    private fun addAuthor(data: CourseInfoModel) {
        // The divider line is hidden, so this model adds only 24dp of space above the author
        // block.
        DividerModel_()
            .id("author_top_divider")
            .showDivider(false)
            .paddingTop(R.dimen.x24dp)
            .let(this::add)

        AuthorEpoxyModel()
            .id("author_block")
            .author(data.author)
            .startPadding(R.dimen.x24dp)
            .endPadding(R.dimen.x24dp)
            .onClick { onAuthorBlockClickListener?.invoke(data.author.linkToProfile) }
            .let(this::add)
    }

    private fun addCourseLessonTitle(courseInfo: LearnCourseInfo) {
        DividerModel_()
            .id("${courseInfo.courseId}_divider")
            .paddingTop(R.dimen.x16dp)
            .paddingBottom(R.dimen.x14dp)
            .paddingStart(R.dimen.x24dp)
            .paddingEnd(R.dimen.x24dp)
            .let(this::add)
        courseInfoLessonTitle {
            id("${courseInfo.courseId}_lessonTitle")
            textResId(R.string.course_this_is_course)
        }
    }

    private fun addLessons(courseInfo: LearnCourseInfo) {
        courseInfo.lessons.forEach { lesson ->
            courseInfoLesson {
                // Each lesson's own id identifies its row, unlike the suffixed ids above.
                id(lesson.lessonId)
                title(lesson.lessonTitle)
                imageUrl(lesson.lessonImageUrl)
                subtitle(unitFormatter.formatAmount(lesson.lessonDuration, true).toString())
                completed(lesson.isCompleted)
                // The click action carries this controller and the lesson the row was built from.
                onClickAction(ViewActionThunk(0, this@CourseInfoController, lesson))
            }
        }
    }
}

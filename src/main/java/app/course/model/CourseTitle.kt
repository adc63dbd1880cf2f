/*
 * Models a course heading as either a title with first and last star labels, or nothing at all.
 */
package app.course.model

import app.base.UiText

sealed class CourseTitle {

    class CourseTitleStars(
        val title: UiText,
        val firstStarTitle: UiText,
        val lastStarTitle: UiText
    ) : CourseTitle()

    object CourseTitleEmpty : CourseTitle()
}

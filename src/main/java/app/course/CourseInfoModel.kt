/*
 * Bundles course info with its author and a plain string type.
 */
package app.course

import learn2.AuthorInfo
import app.learn2.LearnCourseInfo

data class CourseInfoModel(
    val learnCourseInfo: LearnCourseInfo,
    val author: AuthorInfo,
    val type: String ) {
}

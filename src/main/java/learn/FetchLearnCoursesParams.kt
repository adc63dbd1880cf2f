/*
 * Defines the input for the course-paging use case: whether to restart from page one.
 */
package learn

class FetchLearnCoursesParams(
    val forceRefresh: Boolean
)

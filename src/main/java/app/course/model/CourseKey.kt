package app.course.model

/**
 * The course whose track animation screen opens (the screen's args read courseId).
 */
class CourseKey(val courseId: String) {

}

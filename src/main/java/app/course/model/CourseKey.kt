package app.course.model

/**
 * The course whose track animation screen opens (the screen's args read courseId and isFirstTrack).
 */
class CourseKey(val courseId: String, val isFirstTrack: Boolean = false) {

}

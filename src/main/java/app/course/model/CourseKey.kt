package app.course.model

/**
 * courseId is only a constructor parameter, so no property stores it.
 */
class CourseKey(courseId: String) {

}

package app.course.epoxy

import com.airbnb.epoxy.ModelCollector

// The builder function Epoxy's processor generates for the course-info lesson row (the other
// course-info builders are in CourseInfoModelBuilders.kt; this one goes in with the left-out row model).

inline fun ModelCollector.courseInfoLesson(modelInitializer: CourseInfoLessonModel.() -> Unit) {
    add(CourseInfoLessonModel().apply { modelInitializer() })
}

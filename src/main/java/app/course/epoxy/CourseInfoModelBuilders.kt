/*
 * Epoxy-style DSL builders for the course-info rows. Each one creates a fresh model, runs the
 * caller's initializer block on it, and then adds it to the collector. The model is therefore
 * fully set before the collector holds it.
 */
package app.course.epoxy

import com.airbnb.epoxy.ModelCollector

// Builder functions Epoxy's processor generates for this package's course-info models.

inline fun ModelCollector.courseInfoLabel(modelInitializer: CourseInfoLabelModel.() -> Unit) {
    // Because the function is inline, the initializer block runs in the caller's frame without a
    // lambda object.
    add(CourseInfoLabelModel().apply { modelInitializer() })
}

inline fun ModelCollector.courseInfoTitle(modelInitializer: CourseInfoTitleModel.() -> Unit) {
    add(CourseInfoTitleModel().apply { modelInitializer() })
}

inline fun ModelCollector.courseInfoProgress(modelInitializer: CourseInfoProgressModel.() -> Unit) {
    add(CourseInfoProgressModel().apply { modelInitializer() })
}

inline fun ModelCollector.courseInfoDescription(modelInitializer: CourseInfoDescriptionModel.() -> Unit) {
    add(CourseInfoDescriptionModel().apply { modelInitializer() })
}

inline fun ModelCollector.courseInfoLessonTitle(modelInitializer: CourseInfoLessonTitleModel.() -> Unit) {
    add(CourseInfoLessonTitleModel().apply { modelInitializer() })
}

/*
 * Mutable holder that starts with a null course and an empty sections list until both are
 * assigned.
 */
package app.learn

import app.model.entity.LearnItemProgress

class CourseWithSections {
    var course: LearnItemProgress? = null
    var sections: List<SectionWithSummary> = emptyList()
}

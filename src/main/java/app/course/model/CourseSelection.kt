/*
 * Plain data holder pairing a selected courseId with an original course id, name and calculation
 * id, an AlteTor, an analytics source and a groupId.
 */
package app.course.model

import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.core.common.domain.models.AlteTor

class CourseSelection(
    val courseId: String,
    val originalCourseId: String,
    val originalCourseName: String,
    val originalCalculationId: String,
    val alteTor: AlteTor,
    val analyticsSource: Event.SourceValue,
    val groupId: String = "",
)

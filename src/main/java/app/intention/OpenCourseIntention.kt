/*
 * Data-class deep-link destination with optional course and lesson ids, both defaulting to null.
 */
package app.intention

import app.deeplink.DeepLinkDestination

data class OpenCourseIntention(
    val courseId: String? = null,
    val lessonId: String? = null
) : DeepLinkDestination

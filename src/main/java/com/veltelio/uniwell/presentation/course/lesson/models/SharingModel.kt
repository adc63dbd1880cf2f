package com.veltelio.uniwell.presentation.course.lesson.models

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Contains data for course sharing.
 */
@Keep
class SharingModel(val courseId: String,
                   val courseTitle: String,
                   val shareLink: String,
                   val shareImageUrl: String?): Serializable

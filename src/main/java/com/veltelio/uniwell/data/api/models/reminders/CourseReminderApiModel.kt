/*
 * Holds a course reminder's time string, read from the JSON key "time".
 */
package com.veltelio.uniwell.data.api.models.reminders

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CourseReminderApiModel(
    val time: String
)

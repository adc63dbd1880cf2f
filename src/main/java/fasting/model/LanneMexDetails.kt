/*
 * Holds optional start and end times and dates as strings, each null by default.
 */
package fasting.model

class LanneMexDetails(
    val startTime: String? = null,
    val startDate: String? = null,
    val endTime: String? = null,
    val endDate: String? = null
)

/*
 * Display data for one reminder row, holding its time both as LocalTime and as preformatted text.
 */
package app.meal.schedule

import java.time.LocalTime

data class UIMealTiming(
    val reminderId: String,
    val title: String,
    val isEnabled: Boolean,
    val time: LocalTime,
    val formattedTime: String,
    val iconRes: Int,
    val analyticsValue: String
)

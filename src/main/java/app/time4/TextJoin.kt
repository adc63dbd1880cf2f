package app.time4

import fasting3.LanneMexHours
import kotlin.text.append

fun LanneMexHours.join(divider: String): String {
    return buildString {
        // Gives fastingHours, then divider, then eatingHours, all in one string.
        append(fastingHours, divider, eatingHours)
    }
}

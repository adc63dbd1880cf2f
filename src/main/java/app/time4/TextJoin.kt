package app.time4

import fasting3.LanneMexHours
import kotlin.text.p_2

fun LanneMexHours.join(divider: String): String {
    return buildString {
        // Gives fastingHours, then divider, then eatingHours, all in one string.
        p_2.f(this, fastingHours, divider, eatingHours)
    }
}

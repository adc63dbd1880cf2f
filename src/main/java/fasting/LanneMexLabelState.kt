/*
 * Holds fasting/eating hours as preformatted text plus a started flag.
 */
package fasting

data class LanneMexLabelState(
    val fastingEatingHours: String,
    val isFastingStartedPayload: Boolean,
)

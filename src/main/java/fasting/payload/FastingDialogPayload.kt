/*
 * Bundles a fasting milestone, whether fasting has started, and the prior date-time.
 */
package fasting.payload

import app.fasting.FastingMilestone

data class FastingDialogPayload(
        val inputId: FastingMilestone,
        val isFastingStarted: Boolean,
        val oldDateTime: FastingDateTimePayload
)

/*
 * Lists three fasting navigation contexts, each paired with a fixed string id.
 */
package com.veltelio.uniwell.presentation.fasting.onboard.models

enum class FastingNavContext(val id: String) {
    Default("default"),
    LongWithNewPlanAndTime("longWithNewPlanAndTime"),
    ShortWithNewPlanAndTime("shortWithNewPlanAndTime"),
}

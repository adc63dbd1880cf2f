/*
 * Bundles learn items with a flag for whether risk-label help is available.
 */
package learn2

import app.learn.LearnItem

data class LearnModel(
    val learnItems: List<LearnItem>,
    val isRiskLabelHelpAvailable: Boolean
)

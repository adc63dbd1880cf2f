/*
 * Single-selection block holding SingleSelection items, with the same nullable systemName and
 * ConditionalItem condition and analytics fields as MultipleChoice.
 */
package app.content

import selection.SingleSelection
import app.monetization2.ConditionName
import app.monetization2.FlowName
import app.monetization2.FlowScreen

data class SingleChoice(
    val systemName: String?,
    override val analytics: FlowScreen?,
    override val analyticsUserProperty: FlowName?,
    override val conditionName: ConditionName,
    val data: ArrayList<SingleSelection>
) : ContentBlock, ConditionalItem

/*
 * Choice block whose items are SingleHorizontalSelection; otherwise it has the same fields as
 * SingleChoice, including the condition name and nullable analytics fields from ConditionalItem.
 */
package app.content

import selection.SingleHorizontalSelection
import app.monetization2.ConditionName
import app.monetization2.FlowName
import app.monetization2.FlowScreen

data class SingleHorizontalChoice(
    val systemName: String?,
    override val analytics: FlowScreen?,
    override val analyticsUserProperty: FlowName?,
    override val conditionName: ConditionName,
    val data: ArrayList<SingleHorizontalSelection>
) : ContentBlock, ConditionalItem

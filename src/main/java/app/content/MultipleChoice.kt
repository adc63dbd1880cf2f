/*
 * Multiple-selection block holding Selection items, plus a nullable systemName and the condition
 * name and nullable analytics fields that ConditionalItem requires.
 */
package app.content

import selection.Selection
import app.monetization2.ConditionName
import app.monetization2.FlowName
import app.monetization2.FlowScreen

data class MultipleChoice(
    val systemName: String?,
    override val analytics: FlowScreen?,
    override val analyticsUserProperty: FlowName?,
    override val conditionName: ConditionName,
    val data: ArrayList<Selection>
) : ContentBlock, ConditionalItem

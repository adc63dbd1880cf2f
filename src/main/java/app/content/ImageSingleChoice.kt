/*
 * A content block and ConditionalItem that offers a single choice among SingleImageSelection
 * entries. It carries an optional system name, analytics values and a condition name.
 */
package app.content

import app.monetization2.ConditionName
import selection.SingleImageSelection
import app.monetization2.FlowName
import app.monetization2.FlowScreen

/**
 * data is a mutable ArrayList, so changing its contents changes the result of equals and hashCode.
 */
data class ImageSingleChoice(
    val systemName: String?,
    override val analytics: FlowScreen?,
    override val analyticsUserProperty: FlowName?,
    override val conditionName: ConditionName,
    val data: ArrayList<SingleImageSelection>
) : ContentBlock, ConditionalItem {
    override fun toString(): String {
        return "ImageSingleChoice(systemName=$systemName, analytics=$analytics, analyticsUserProperty=$analyticsUserProperty, conditionName=$conditionName, data=$data)"
    }
}

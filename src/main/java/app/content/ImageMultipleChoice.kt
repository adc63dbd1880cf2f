/*
 * A content block and ConditionalItem for multiple choice among MultipleImageSelection entries.
 * Its analytics and analyticsUserProperty are not stored and always return null. Only systemName,
 * conditionName and data take part in equality.
 */
package app.content

import app.monetization2.ConditionName
import selection.MultipleImageSelection
import app.monetization2.FlowName
import app.monetization2.FlowScreen

data class ImageMultipleChoice(
    val systemName: String?,
    override val conditionName: ConditionName,
    val data: ArrayList<MultipleImageSelection>
) : ContentBlock, ConditionalItem {
    /**
     * Neither analytics property is a constructor parameter, so the generated equals ignores both,
     * and every instance reports null for them.
     */
    override val analytics: FlowScreen?
        get() = null

    override val analyticsUserProperty: FlowName?
        get() = null

    // analytics и analyticsUserProperty всегда null и входят в хеш нулями
    override fun hashCode(): Int {
        var result = systemName?.hashCode() ?: 0
        // The three factors of 31 stand for the two null-property steps plus conditionName's own
        // step. For example, when systemName is null the result becomes
        // conditionName.hashCode()*31 + data.hashCode().
        result = result * 31 * 31 * 31 + conditionName.hashCode()
        result = result * 31 + data.hashCode()
        return result
    }

    override fun toString(): String {
        return "ImageMultipleChoice(systemName=$systemName, analytics=$analytics, analyticsUserProperty=$analyticsUserProperty, conditionName=$conditionName, data=$data)"
    }
}

package app.content

import app.monetization2.ConditionName
import app.monetization2.FlowName
import app.monetization2.FlowScreen

/**
 * Screen block shown only when its condition holds; data is untyped, so whatever reads it must
 * check each element's type before use.
 */
data class TargetAreaChoice(
    val systemName: String?,
    override val analytics: FlowScreen?,
    override val analyticsUserProperty: FlowName?,
    override val conditionName: ConditionName,
    val data: ArrayList<Any>,
    val image: ImageSource.ResourceImage?
): ContentBlock, ConditionalItem {
    /**
     * Written out by hand so that conditionName is printed as a ConditionName rather than
     * being printed raw.
     */
    override fun toString(): String {
        return "TargetAreaChoice(" +
                "systemName=$systemName, " +
                "analytics=$analytics, " +
                "analyticsUserProperty=$analyticsUserProperty, " +
                "conditionName=$conditionName, " +
                "data=$data, " +
                "image=$image" + ")"
    }
}

/*
 * Contract for content tied to a condition name, with an optional analytics screen and user
 * property.
 */
package app.content

import app.monetization2.ConditionName
import app.monetization2.FlowName
import app.monetization2.FlowScreen

interface ConditionalItem {
    val conditionName: ConditionName

    val analytics: FlowScreen?
    val analyticsUserProperty: FlowName?
}

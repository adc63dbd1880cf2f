/*
 * ParamsEvent carrying one SubscriptionStatus, exposed through params and toString.
 */
package app.analytics.events2

import analytics3.ParamsEvent

data class SubscriptionSettingsShownEvent(
    val subscriptionStatus: SubscriptionStatus
) : ParamsEvent("subscriptionSettingsShown") {

    /**
     * Each read builds a new map; Inactive yields subscriptionStatus=inactive.
     */
    override val params
        get() = hashMapOf("subscriptionStatus" to subscriptionStatus.analyticsValue)

    override fun toString(): String = "SubscriptionSettingsShown(subscriptionStatus=$subscriptionStatus)"
}

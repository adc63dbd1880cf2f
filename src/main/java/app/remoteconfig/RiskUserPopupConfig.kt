/*
 * Enable flag and a days-before-subscription-end count for the risk-user popup.
 */
package app.remoteconfig

data class RiskUserPopupConfig(val isEnabled: Boolean, val daysUntilSubscriptionFinish: Int)

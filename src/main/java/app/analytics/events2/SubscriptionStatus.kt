/*
 * Two-state enum whose analyticsValue is the constant name in lowercase.
 */
package app.analytics.events2

enum class SubscriptionStatus(val analyticsValue: String) {
    Active("active"),
    Inactive("inactive")
}

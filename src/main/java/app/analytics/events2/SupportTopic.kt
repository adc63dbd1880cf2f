/*
 * Two-topic enum, each topic carrying a camel-case string in analyticsValue.
 */
package app.analytics.events2

enum class SupportTopic(val analyticsValue: String) {
    ManageSubscription("manageSubscription"),
    OtherQuestion("otherQuestion")
}

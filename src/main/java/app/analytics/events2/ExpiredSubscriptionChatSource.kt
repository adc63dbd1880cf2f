/*
 * Two-constant enum, each holding a string in value; DEEPLINK's differs greatly.
 */
package app.analytics.events2

enum class ExpiredSubscriptionChatSource(val value: String) {
    BANNER("banner"),
    DEEPLINK("expiredSubscriptionChatDeeplink")
}

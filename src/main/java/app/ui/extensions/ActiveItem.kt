package app.ui.extensions

import app.model4.PurchaseEntry
import app.model4.UserProfile

/**
 * Returns true when a user has any valid (not expired, active) purchase of given [platform].
 */
fun UserProfile.hasActiveItem(platform: PurchaseEntry.SubscriptionPlatform): Boolean {
    // All three conditions must hold on the same purchase; an empty purchase list yields false.
    return subscriptions.any { purchase ->
        purchase.isExpired.not() && purchase.state == PurchaseEntry.SubscriptionState.Active && purchase.platform == platform
    }
}

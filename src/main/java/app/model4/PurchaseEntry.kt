package app.model4

import java.time.LocalDateTime

/**
 * One subscription of the user: where it was bought, its state and its dates.
 */
data class PurchaseEntry(
    val platform: SubscriptionPlatform,
    val state: SubscriptionState,
    val startDate: LocalDateTime?,
    val expirationDate: LocalDateTime?,
) {
    val isExpired: Boolean
        get() = expirationDate?.isBefore(LocalDateTime.now()) ?: false

    val isCanceled: Boolean
        get() = state == SubscriptionState.Cancelled

    enum class SubscriptionPlatform { Solid, Google, Apple, Unknown }

    enum class SubscriptionState { Active, Cancelled, Unknown }
}

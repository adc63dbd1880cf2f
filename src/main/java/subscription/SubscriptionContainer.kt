package subscription

import java.time.LocalDateTime

/**
 * A row of the `user_subscription` table; expiredAt is stored as ISO-8601 text.
 */
data class SubscriptionContainer(
    val id: Long,
    val profileId: String,
    val paymentProvider: SubscriptionPlatform,
    val status: SubscriptionStatus,
    val expiredAt: LocalDateTime?,
    val productId: String
) {
    enum class SubscriptionPlatform { Solid, Google, Apple, Unknown }

    enum class SubscriptionStatus { Active, Cancelled, Unknown }
}

package app.model4

import java.time.LocalDateTime

/**
 * A product the user holds on the profile; a null expiry date means it doesn't expire.
 */
data class UserPurchase(
    val productId: String,
    val expiryDate: LocalDateTime?,
)

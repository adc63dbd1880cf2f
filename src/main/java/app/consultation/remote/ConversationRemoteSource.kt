package app.consultation.remote

import com.veltelio.uniwell.data.api.models.profile.ProfileApiModel

/**
 * Registers store purchases with the backend: a new purchase id, anonymous and signed-in registrations.
 */
interface ConversationRemoteSource {

    suspend fun generatePurchaseId(): String

    /** Registers an anonymous upsell purchase. */
    suspend fun createConversation(productId: String, purchaseToken: String, orderId: String)

    /** Registers an anonymous purchase; returns the session token. */
    suspend fun registerAnonymousPurchase(productId: String, purchaseToken: String, orderId: String): String

    /** Registers a signed-in user's purchase; returns the updated profile. */
    suspend fun rateDishes(productId: String, purchaseToken: String, orderId: String): ProfileApiModel
}

package app.intention

import app.deeplink.DeepLinkDestination

/**
 * A push that opens a paywall for an offer group; the ids come from the push link and are empty
 * when the link leaves them out.
 */
data class PaywallPushDestination(
    val paywallType: PaywallType,
    val groupId: String,
    val offerId: String,
    val messageId: String,
    val templateId: String,
    val campaignId: String
) : DeepLinkDestination {

    enum class PaywallType {
        Default,
        ExitOfferPaywall
    }
}

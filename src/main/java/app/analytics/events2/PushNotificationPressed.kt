/*
 * Defines an analytics event for a pressed push notification, which copies its constructor fields
 * into a params map under prefixed keys.
 */
package app.analytics.events2

import analytics3.ParamsEvent

data class PushNotificationPressed(
    val messageId: String,
    val deeplink: String?,
    val templateId: String?,
    val campaignId: String?,
    val pushService: PushService?
) : ParamsEvent(name = "pushNotificationPressed") {

    /**
     * The nullable ids, the deeplink and the service go straight to ParamsEvent.of. pushService is
     * first reduced to its value, so a null service passes null.
     */
    override val params: Map<String, Any> = ParamsEvent.of(
        "pushNotificationMessageId" to messageId,
        "pushNotificationTemplateId" to templateId,
        "pushNotificationCampaignId" to campaignId,
        "deeplink" to deeplink,
        "pushNotificationService" to pushService?.value
    )
}

/*
 * Sends a push token together with a time zone ID to the server's endpoint for allowing push
 * notifications.
 */
package app.push2

import app.api.service.MobileApi
import app.timezone.ZoneRemoteSource
import com.veltelio.uniwell.data.api.models.push.PushNotificationsAllowedApiModel
import java.time.ZoneId

internal class PushNotificationsRepositoryImpl(
    val api: MobileApi,
) : ZoneRemoteSource {
    /**
     * The zone is sent as its ID string, such as Europe/Paris. Nothing here catches errors from
     * the API call, so they reach the caller.
     */
    override suspend fun fetchForZone(token: String, id: ZoneId) {
        val select = PushNotificationsAllowedApiModel(
            token = token,
            timezone = id.id
        )
        api.allowPushNotifications(body = select)
    }
}

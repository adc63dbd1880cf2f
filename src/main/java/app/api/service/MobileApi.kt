/*
 * Merges the feature service interfaces into one Retrofit interface and adds three user and
 * profile calls of its own. A single instance created from it therefore exposes the endpoints of
 * all the interfaces it extends.
 */
package app.api.service

import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Path
import com.veltelio.uniwell.data.api.models.profile.ProfileApiModel
import com.veltelio.uniwell.data.api.models.push.PushNotificationsAllowedApiModel
import reminder.ReminderApi

interface MobileApi : TrackerApi, LearnService, ProfileApi, MealService, ReminderApi,
    AuthService, TrustPilotApi {

    /**
     * Sends a PATCH with no body and decodes the response as a ProfileApiModel.
     */
    @PATCH("/api/mobile/service_provider/v4.0/user-profile/eating-group/calculate")
    suspend fun calculateEatingGroup(): ProfileApiModel

    @PUT("/api/mobile/service_provider/v1.0/user/allow-push-notifications")
    suspend fun allowPushNotifications(@Body body: PushNotificationsAllowedApiModel)

    /**
     * recordId is URL-encoded into the path, and nothing is returned.
     */
    @DELETE("/api/mobile/service_provider/v2.0/user-profile/weight-revision/{recordId}")
    suspend fun deleteWeightRevision(@Path("recordId") recordId: String)

}

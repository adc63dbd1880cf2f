/*
 * Retrofit interface whose one suspending GET loads auth info as an IntercomAuthApiModel.
 */
package intercom.auth.api

import com.veltelio.uniwell.feature.intercom.auth.data.api.model.IntercomAuthApiModel
import retrofit2.http.GET

interface IntercomAuthApi {

    @GET("/api/mobile/service_provider/v1.0/intercom/auth-info")
    suspend fun getAuthInfo(): IntercomAuthApiModel
}

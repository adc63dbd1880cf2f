/*
 * Retrofit endpoint that sends a bodiless POST to the user-active path.
 */
package app.network.service

import retrofit2.http.POST

interface ServiceProviderApi {

    @POST("/api/mobile/service_provider/v1.0/user/active")
    suspend fun markUserActive()
}

/*
 * Retrofit interface that posts a personal data request with no body, with failures parsed into
 * RequestPersonalDataFailureApiModel.
 */
package user.personaldata.api

import com.veltelio.uniwell.feature.user.dataManagement.data.network.model.RequestPersonalDataFailureApiModel
import retrofit2.http.POST
import network.ApiResponse

interface PersonalDataApi {
    @POST("/api/mobile/service_provider/v1.0/user/request-personal-data")
    suspend fun requestPersonalData(): ApiResponse<Unit, RequestPersonalDataFailureApiModel>
}

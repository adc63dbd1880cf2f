/*
 * Declares a Retrofit endpoint that uploads one file part as a multipart POST and returns the
 * scanned meal model wrapped in ApiResponse.
 */
package scan.api

import com.veltelio.uniwell.feature.scan.meal.ai.data.scan.api.ScannedMealApiModel
import network.ApiResponse
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ScanApi {
    @Multipart
    @POST("/api/mobile/service_provider/v1.0/tracker/food/scan")
    suspend fun uploadScan(
        @Part file: MultipartBody.Part
    ): ApiResponse<ScannedMealApiModel, Any>
}

/*
 * Retrofit interface with one suspending GET that loads the user's product accesses as a list
 * wrapped in ApiResponse.
 */
package app.productaccess

import com.veltelio.uniwell.feature.productAccess.data.model.ProductAccessApiModel
import network.ApiResponse
import retrofit2.http.GET

interface ProductAccessApi {

    @GET("/api/mobile/service_provider/v2.0/user/product-accesses")
    suspend fun fetchProductAccesses(): ApiResponse<List<ProductAccessApiModel>, Any>
}

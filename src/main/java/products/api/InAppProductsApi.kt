/*
 * Retrofit interface with two GET calls: products looked up by a list of ids, sent as repeated
 * "ids[]" query parameters, and billing info for a single product group id.
 */
package products.api

import com.veltelio.uniwell.feature.products.api.BillingApiModel
import com.veltelio.uniwell.feature.products.api.ProductApiModel
import retrofit2.http.GET
import retrofit2.http.Query

interface InAppProductsApi {
    @GET("/api/mobile/service_provider/v1.0/in-app/android/products")
    suspend fun fetchProducts(@Query("ids[]") productIds: List<String>): List<ProductApiModel>

    @GET("/api/mobile/service_provider/v1.0/in-app/android")
    suspend fun fetchBillingInfo(@Query("product_group_id") productGroupId: Int): BillingApiModel
}

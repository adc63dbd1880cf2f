package app.data2

import com.veltelio.uniwell.feature.productAccess.data.model.ProductAccessApiModel
import network.ApiResponse

/**
 * Fetches the user's product accesses from the backend.
 */
fun interface ResultCallback {
    suspend fun handle(): ApiResponse<List<ProductAccessApiModel>, Any>
}

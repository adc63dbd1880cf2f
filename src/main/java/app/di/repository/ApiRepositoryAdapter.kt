/*
 * Adapts ProductAccessApi to ResultCallback: handle forwards to fetchProductAccesses and returns
 * its ApiResponse unchanged, with no caching or error mapping.
 */
package app.di.repository

import app.data2.ResultCallback
import app.productaccess.ProductAccessApi
import com.veltelio.uniwell.feature.productAccess.data.model.ProductAccessApiModel
import network.ApiResponse

class ApiRepositoryAdapter(val api: ProductAccessApi) : ResultCallback {
    override suspend fun handle(): ApiResponse<List<ProductAccessApiModel>, Any> {
        return api.fetchProductAccesses()
    }
}

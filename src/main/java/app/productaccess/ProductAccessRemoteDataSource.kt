package app.productaccess

import app.data2.ResultCallback

/**
 * The backend's product accesses, as the server computes them from the user's purchases.
 */
class ProductAccessRemoteDataSource(private val productAccessApi: ProductAccessApi) : ResultCallback {
    override suspend fun handle() = productAccessApi.fetchProductAccesses()
}

package app.di.repository

import app.data2.ResultCallback
import app.productaccess.ProductAccessApi

class ApiRepositoryAdapter(val api: ProductAccessApi) : ResultCallback {
    /**
     * Returns the product access result unchanged.
     */
    override suspend fun handle(): Result<Unit> {
        return api.fetchProductAccesses()
    }
}

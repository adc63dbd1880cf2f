/*
 * Puts the local item store and the remote callback behind FeatureStateSource. Subscribers read
 * stored items through the filtering and mapping flows, fetch writes remote results locally, and
 * getProductAccesses reads stored items once.
 */
package app.wiring.nutrition

import app.data2.ItemRepository
import app.data2.ResultCallback
import availability.Entitlement
import app.chart.ValueMapper
import app.featurestate.FeatureStateSource
import app.productaccess.mapper.toEntitlement
import app.productaccess.mapper.toProductAccesses
import network.ApiResponse
import app.model5.UnitResult
import com.veltelio.uniwell.feature.productAccess.data.model.ProductAccessApiModel

class ProductAccessRepositoryImpl(
    private val localDataSource: ItemRepository,
    private val remoteDataSource: ResultCallback,
    private val networkResponseApiErrorMapper: ValueMapper
) : FeatureStateSource {

    /**
     * Empty lists are filtered before mapping, so a non-empty list whose entries all map to null
     * still emits an empty entitlement list.
     */
    override fun subscribeProductAccesses(): MappedProductAccessFlow {
        return MappedProductAccessFlow(
            ProductAccessFlow(
                localDataSource.observeItems()
            )
        )
    }

    override suspend fun fetchProductAccesses(): UnitResult {
        val response = remoteDataSource.handle()
        return when (response) {
            is ApiResponse.Success -> {
                // Only a Success response carries a body; it is converted and saved before Success
                // is returned.
                localDataSource.saveProductAccess(response.body.toProductAccesses())
                UnitResult.Success
            }

            else -> {
                // Every other response saves a list built from nothing only where nothing is stored,
                // then reports Failed with the mapped error.
                val items = emptyList<ProductAccessApiModel>().toProductAccesses()
                localDataSource.saveProductAccessIfDataSourceEmpty(items)
                UnitResult.Failed(networkResponseApiErrorMapper.map(response))
            }
        }
    }

    /**
     * Unlike the subscription, this reads once and returns an empty list when nothing is stored or
     * no item maps to an entitlement.
     */
    suspend fun getProductAccesses(): ArrayList<Entitlement> {
        val items = localDataSource.loadItem()
        val entitlements = ArrayList<Entitlement>()
        for (item in items) {
            val entitlement = item.toEntitlement()
            if (entitlement != null) {
                entitlements.add(entitlement)
            }
        }
        return entitlements
    }
}

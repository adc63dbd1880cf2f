package app.wiring.nutrition

import app.data2.ItemRepository
import app.data2.ResultCallback
import availability.Entitlement
import app.chart.ValueMapper
import app.featurestate.FeatureStateSource
import mappers.toEntitlement
import mappers.toProductAccesses
import network.ApiResponse
import app.model5.UnitResult

class ProductAccessRepositoryImpl(
    private val localDataSource: ItemRepository,
    private val remoteDataSource: ResultCallback,
    private val networkResponseApiErrorMapper: ValueMapper
) : FeatureStateSource {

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
            is ApiResponse.SyncFailure -> {
                localDataSource.saveItems(response.data.toProductAccesses())
                UnitResult.Success
            }

            else -> {
                // Every other response removes a list built from nothing, then reports Failed with
                // the mapped error.
                val items = emptyList<Nothing>().toProductAccesses()
                localDataSource.removeItems(items)
                UnitResult.Failed(networkResponseApiErrorMapper.map(response))
            }
        }
    }

    suspend fun getProductAccesses(): ArrayList<Entitlement> {
        val items = localDataSource.loadItem()
        val entitlements = ArrayList<Entitlement>()
        // Items without an entitlement are skipped; an empty store yields an empty list, not an
        // error.
        for (item in items) {
            val entitlement = item.toEntitlement()
            if (entitlement != null) {
                entitlements.add(entitlement)
            }
        }
        return entitlements
    }
}

/*
 * Supplies product lists from a remote TransferRepository, either by a product group id read from
 * a DiaryDataSource or by explicit product ids, converting each result with toProduct. The two
 * group-based fetches differ only in where the id comes from and share fetchProductsFromGroup,
 * which returns an empty list without a remote call when the id is null.
 */
package app.products.repository

import app.billing.model.Product
import app.products.mapper.toProduct
import app.result.ResultSource
import app.tracker.diary.DiaryDataSource
import app.transfer.TransferRepository

class ProductsRepositoryImpl(
    private val remoteDataSource: TransferRepository,
    private val configurationRepository: DiaryDataSource,
) : ResultSource {

    override suspend fun fetchConfiguredProducts(): List<Product> {
        val productGroupId = configurationRepository.getLastUpdatedAt()
        return fetchProductsFromGroup(productGroupId)
    }

    /**
     * Only the upsells are returned, not the requested products; each item's upsells, with null
     * counting as none, are concatenated in order, so items with [a, b] and null give [a, b].
     */
    override suspend fun fetchUpsellProducts(productIds: List<String>): List<Product> {
        return remoteDataSource.submit(productIds).map { product ->
            product.upsells.orEmpty()
        }.flatten().map { it.toProduct() }
    }

    override suspend fun fetchAllProducts(): List<Product> {
        val productGroupId = configurationRepository.loadFoodEntries().productGroupId
        return fetchProductsFromGroup(productGroupId)
    }

    override suspend fun fetchProductsByIds(productIds: List<String>): List<Product> {
        return remoteDataSource.submit(productIds).map {
            it.toProduct()
        }
    }

    private suspend fun fetchProductsFromGroup(productGroupId: Long?): List<Product> {
        if (productGroupId != null) {
            val billing = remoteDataSource.fetch(productGroupId.toInt()).billing
            // Missing products or featured count as empty; featured items are appended after them, and nothing
            // is deduplicated.
            val productsList = (billing.products.orEmpty() + billing.featured.orEmpty())
            return productsList.map {
                it.toProduct()
            }
        } else {
            return emptyList()
        }
    }
}

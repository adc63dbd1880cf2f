package app.data2

import kotlinx.coroutines.flow.Flow
import productaccess.local.ProductAccess

/**
 * The stored product accesses: observed, loaded, replaced, or saved only when none are stored.
 */
interface ItemRepository {

    fun observeItems(): Flow<List<ProductAccess>>

    suspend fun loadItem(): List<ProductAccess>

    suspend fun saveProductAccess(items: List<ProductAccess>)

    suspend fun saveProductAccessIfDataSourceEmpty(items: List<ProductAccess>)
}

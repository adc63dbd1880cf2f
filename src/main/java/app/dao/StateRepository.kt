/*
 * Contract for storing, loading, observing, updating and deleting a list of ProductAccess entries.
 */
package app.dao

import kotlinx.coroutines.flow.Flow
import productaccess.local.ProductAccess

interface StateRepository {
    fun observeState(): Flow<List<ProductAccess>>
    suspend fun update(): Any?
    suspend fun save(productAccesses: List<ProductAccess>)
    suspend fun load(): List<ProductAccess>
    suspend fun delete()
}

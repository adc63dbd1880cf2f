/*
 * Declares suspending operations to list, insert, delete by token, and clear stored purchase
 * records.
 */
package purchases

import entities.PurchaseEntity

interface PurchaseDao {

    suspend fun getAllPurchases(): MutableList<PurchaseEntity>

    suspend fun insertPurchase(data: PurchaseEntity)

    suspend fun deletePurchase(token: String)

    suspend fun deleteAllPurchases()
}

/*
 * Implements purchase storage on a Room database by passing each operation to performSuspending.
 * Reads pass flags for a read-only call outside a transaction. Writes pass flags for a writable
 * call inside a transaction. Inserts use the nested adapter, which supplies the SQL and binds a
 * purchase's fields in column order.
 */
package purchases

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.database.dao.DatabaseQueryFunction
import app.swap.ActionLambda
import app.swap.DispatchLambda
import entities.PurchaseEntity

internal class PurchaseDaoImpl(
    private val __db: RoomDatabase
) : PurchaseDao {


    internal class PurchaseInsertionAdapter: EntityInsertAdapter<PurchaseEntity>() {
        override fun createQuery(): String {
            // INSERT OR REPLACE overwrites a row whose key conflicts, and nullif(?, 0) binds an id
            // of 0 as NULL rather than 0.
            return "INSERT OR REPLACE INTO `purchases` (`id`,`product_id`,`purchase_token`,`order_id`,`module`) VALUES (nullif(?, 0),?,?,?,?)"
        }

        override fun bind(statement: SQLiteStatement, entity: PurchaseEntity) {
            // Bind indexes are 1-based and follow the column list of the query above.
            statement.bindLong(1, entity.id.toLong())
            statement.bindText(2, entity.productId)
            statement.bindText(3, entity.purchaseToken)
            statement.bindText(4, entity.orderId)
            // The module list is stored as one comma-joined string, e.g. ["a","b"] becomes "a,b"
            // and an empty list becomes "".
            statement.bindText(5, entity.module.joinToString(","))
        }
    }

    internal val insertionAdapter = PurchaseInsertionAdapter()

    @Suppress("UNCHECKED_CAST")
    override suspend fun getAllPurchases(): MutableList<PurchaseEntity> {
        // The cast is unchecked because performSuspending returns the block's generic result.
        return performSuspending(__db, true, false, DatabaseQueryFunction(1)) as MutableList<PurchaseEntity>
    }

    override suspend fun insertPurchase(data: PurchaseEntity) {
        performSuspending(__db, false, true, ActionLambda(6, this, data))
    }

    override suspend fun deletePurchase(token: String) {
        performSuspending(__db, false, true, DispatchLambda(token, 5))
    }

    override suspend fun deleteAllPurchases() {
        performSuspending(__db, false, true, ChangeEatingGroupAction(0))
    }
}

package app.swap

import androidx.sqlite.SQLiteConnection
import entities.PurchaseEntity
import purchases.PurchaseDaoImpl

/**
 * A write through a DAO's adapter with one captured value; [kind] selects the DAO and adapter.
 */
class ActionLambda(
    private val kind: Int,
    private val owner: Any,
    private val value: Any,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        when (kind) {
            6 -> (owner as PurchaseDaoImpl).insertionAdapter.insert(connection, value as PurchaseEntity)
            else -> throw IllegalArgumentException("Unknown kind: $kind")
        }
    }
}

/*
 * Packs several database and UI callbacks into one function object. The case id, fixed at
 * construction, picks the body that runs on each invoke. Cases 0 and 1 expect a SQLiteConnection:
 * 0 clears the achievements table, and 1 reads every purchase row into PurchaseEntity objects.
 * Each of these prepares one statement and closes it in a finally block, even when stepping
 * throws. Case 2 turns an Iterable into its iterator, and the remaining cases return constants.
 */
package app.database.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.callbacks.StatementFactory
import androidx.compose.animation.EnterTransition
import app.database.converters.parseActivityTypes
import entities.PurchaseEntity

// Shared function class; caseId selects which body runs.
class DatabaseQueryFunction(val caseId: Int) : (Any?) -> Any? {

    /**
     * The argument is cast to whatever the chosen case needs, so passing the wrong type for that
     * case throws ClassCastException.
     */
    override fun invoke(obj: Any?): Any? {
        when (caseId) {
            0 -> {
                val statement = StatementFactory.prepare("DELETE FROM achievements", "\$_sql", obj as SQLiteConnection, "_connection", "DELETE FROM achievements")
                try {
                    // A DELETE yields no rows, so a single step runs it to completion.
                    statement.step()
                    return Unit
                } finally {
                    statement.close()
                }
            }
            1 -> {
                val statement = StatementFactory.prepare("SELECT * FROM purchases", "\$_sql", obj as SQLiteConnection, "_connection", "SELECT * FROM purchases")
                try {
                    // Column positions are looked up by name once, before the loop. A missing
                    // column throws instead of reading the wrong field.
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val productIdIndex = getColumnIndexOrThrow(statement, "product_id")
                    val purchaseTokenIndex = getColumnIndexOrThrow(statement, "purchase_token")
                    val orderIdIndex = getColumnIndexOrThrow(statement, "order_id")
                    val moduleIndex = getColumnIndexOrThrow(statement, "module")
                    val purchases = ArrayList<PurchaseEntity>()
                    // step returns false after the last row, so an empty table yields an empty
                    // list.
                    while (statement.step()) {
                        val id = statement.getLong(idIndex)
                        val productId = statement.getText(productIdIndex)
                        val purchaseToken = statement.getText(purchaseTokenIndex)
                        val orderId = statement.getText(orderIdIndex)
                        // The module column holds text, which parseActivityTypes turns into the
                        // value stored as the entity's modules.
                        val modules = parseActivityTypes(statement.getText(moduleIndex))
                        purchases.add(PurchaseEntity(id, productId, purchaseToken, orderId, modules))
                    }
                    return purchases
                } finally {
                    statement.close()
                }
            }
            // The caller gets a fresh iterator over the given Iterable, and nothing has been
            // consumed from it yet.
            2 -> return (obj as Iterable<*>).iterator()
            // 3 to 5 are the chat SDK's default callbacks: nothing to do, no transition.
            3 -> return Unit
            4 -> return EnterTransition.None
            else -> return Unit
        }
    }
}

/*
 * Declares suspend handlers for a list of items and for a single id.
 */
package app.database

interface ItemsDao {
    suspend fun handleItems(items: ArrayList<*>): Any?

    suspend fun handleId(id: String): Any?
}

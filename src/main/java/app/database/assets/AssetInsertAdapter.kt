/*
 * Binds an asset entity into a Room insert statement, one value per placeholder, in the same
 * column order as the query.
 */
package app.database.assets

import androidx.room.EntityInsertAdapter
import assets.AssetEntity
import androidx.sqlite.SQLiteStatement

internal class AssetInsertAdapter : EntityInsertAdapter<AssetEntity>() {

    /**
     * OR IGNORE means a row that breaks a uniqueness constraint is skipped without an error.
     */
    override fun createQuery(): String = "INSERT OR IGNORE INTO `assets` (`id`,`size`,`hash`,`local_hash`,`url`,`type`) VALUES (?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: AssetEntity) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.size.toLong())
        statement.bindText(3, entity.hash)
        statement.bindText(4, entity.localHash)
        statement.bindText(5, entity.url)
        statement.bindText(6, entity.type.name)
    }
}

/*
 * Binds an asset entity into a Room update statement that rewrites every column of the row whose
 * id matches the entity's id.
 */
package app.database.assets

import androidx.room.EntityDeleteOrUpdateAdapter
import assets.AssetEntity
import androidx.sqlite.SQLiteStatement

internal class AssetUpdateAdapter : EntityDeleteOrUpdateAdapter<AssetEntity>() {

    /**
     * OR REPLACE means that if the update breaks a uniqueness constraint, SQLite deletes the
     * conflicting rows and then applies the update.
     */
    override fun createQuery(): String = "UPDATE OR REPLACE `assets` SET `id` = ?,`size` = ?,`hash` = ?,`local_hash` = ?,`url` = ?,`type` = ? WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: AssetEntity) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.size.toLong())
        statement.bindText(3, entity.hash)
        statement.bindText(4, entity.localHash)
        statement.bindText(5, entity.url)
        statement.bindText(6, entity.type.name)
        // The seventh placeholder is the WHERE id, so the id is bound twice.
        statement.bindText(7, entity.id)
    }
}

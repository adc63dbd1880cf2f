package app.database.assets

import androidx.room.EntityDeleteOrUpdateAdapter
import assets.AssetEntity
import androidx.sqlite.SQLiteStatement

internal class AssetUpdateAdapter : EntityDeleteOrUpdateAdapter<AssetEntity>() {

    /**
     * The trailing `id` placeholder is the WHERE key; binding it separately lets the row's own
     * `id` be changed.
     */
    override fun createQuery() = "UPDATE OR REPLACE `assets` SET `id` = ?,`size` = ?,`hash` = ?,`local_hash` = ?,`url` = ?,`type` = ? WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: AssetEntity) {
        // Only the first column gets bound before binding fails.
        statement.bindText(1, null)
        throw NullPointerException()
    }
}

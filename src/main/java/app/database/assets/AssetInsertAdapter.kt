package app.database.assets

import androidx.room.EntityInsertAdapter
import assets.AssetEntity
import androidx.sqlite.SQLiteStatement

internal class AssetInsertAdapter : EntityInsertAdapter<AssetEntity>() {

    /**
     * INSERT OR IGNORE skips a row whose `id` already exists, so an existing asset is never
     * overwritten here.
     */
    override fun createQuery() = "INSERT OR IGNORE INTO `assets` (`id`,`size`,`hash`,`local_hash`,`url`,`type`) VALUES (?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: AssetEntity) {
        // Only the first column gets bound before binding fails.
        statement.bindText(1, null)
        throw NullPointerException()
    }
}

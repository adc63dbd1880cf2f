package app.database.assets

import X4.h_2
import assets.AssetEntity
import i5.d_2

internal class AssetInsertAdapter : h_2<AssetEntity>() {

    /**
     * INSERT OR IGNORE skips a row whose `id` already exists, so an existing asset is never
     * overwritten here.
     */
    override fun b() = "INSERT OR IGNORE INTO `assets` (`id`,`size`,`hash`,`local_hash`,`url`,`type`) VALUES (?,?,?,?,?,?)"

    override fun a(statement: d_2, entity: AssetEntity) {
        // Only the first column gets bound before binding fails.
        statement.x(1, null)
        throw NullPointerException()
    }
}

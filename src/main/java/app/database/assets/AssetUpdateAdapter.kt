package app.database.assets

import X4.f_2
import assets.AssetEntity
import i5.d_2

internal class AssetUpdateAdapter : f_2<AssetEntity>() {

    /**
     * The trailing `id` placeholder is the WHERE key; binding it separately lets the row's own
     * `id` be changed.
     */
    override fun b() = "UPDATE OR REPLACE `assets` SET `id` = ?,`size` = ?,`hash` = ?,`local_hash` = ?,`url` = ?,`type` = ? WHERE `id` = ?"

    override fun a(statement: d_2, entity: AssetEntity) {
        // Only the first column gets bound before binding fails.
        statement.x(1, null)
        throw NullPointerException()
    }
}

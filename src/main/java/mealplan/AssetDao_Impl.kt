/*
 * Room implementation of AssetDao that holds the database plus an insert adapter and an update
 * adapter for assets.
 */
package mealplan

import androidx.room.RoomDatabase
import app.database.assets.AssetInsertAdapter
import app.database.assets.AssetUpdateAdapter

class AssetDao_Impl(val database: RoomDatabase) : AssetDao {
    internal val insertAdapter = AssetInsertAdapter()
    internal val updateAdapter = AssetUpdateAdapter()
}

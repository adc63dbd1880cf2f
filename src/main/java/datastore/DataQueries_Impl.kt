/*
 * Implements DataQueries over the given RoomDatabase, which it only stores.
 */
package datastore

import androidx.room.RoomDatabase

class DataQueries_Impl(private val __db: RoomDatabase) : DataQueries

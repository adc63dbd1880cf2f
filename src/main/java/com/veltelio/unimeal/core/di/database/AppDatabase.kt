/*
 * Abstract Room database type that also implements IAppDatabase, adding no members of its own.
 */
package com.veltelio.unimeal.core.di.database

import androidx.room.RoomDatabase
import database.IAppDatabase

abstract class AppDatabase: RoomDatabase(), IAppDatabase {
}

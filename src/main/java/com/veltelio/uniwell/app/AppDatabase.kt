package com.veltelio.uniwell.app

import androidx.room.RoomDatabase

/**
 * Room generates the concrete implementation; it declares no DAOs here.
 */
abstract class AppDatabase : RoomDatabase()

/*
 * Room database whose single abstract property hands out the analytics DAO.
 */
package com.veltelio.uniwell.data.db

import app.core.data.local.db.dao.AnalyticsDao
import androidx.room.RoomDatabase

abstract class AnalyticsDatabase : RoomDatabase() {
    abstract val analyticsDao: AnalyticsDao
}

package com.veltelio.uniwell.data.db

import app.core.data.local.db.dao.AnalyticsDao
import h.w.q_2

/**
 * Kept apart from Database, so analytics rows have their own store and schema.
 */
abstract class AnalyticsDatabase : q_2() {
    abstract val analyticsDao: AnalyticsDao
}

/*
 * Produces, per switchIndex, either an IntercomConfig built from two string resources (index 0) or
 * the Room AnalyticsDatabase stored as "analytics_database" (any other index). Every get() call
 * builds a fresh object, and nothing is cached.
 */
package app.di4

import android.content.Context
import com.veltelio.uniwell.core.analytics.data.db.AnalyticsDatabase
import intercom.model.IntercomConfig

class AnalyticsDatabaseProvider(
    module: Any?,
    val delegate: Ie.a_2,
    val switchIndex: Int
) : dagger.internal.Factory<Any> {

    override fun get(): Any = when (switchIndex) {
        // The value returned by Ie.a_2.a supplies getString; the app id is passed first, then the
        // key.
        0 -> Ie.a_2.a(delegate.b as Ta.a_2).let {
            IntercomConfig(
                it.getString(com.veltelio.uniwell.R.string.intercom_app_id),
                it.getString(com.veltelio.uniwell.R.string.intercom_app_key),
            )
        }

        else ->
            (delegate.get() as Context).let {
                androidx.room.Room.databaseBuilder(it, AnalyticsDatabase::class.java, "analytics_database").apply {
                    // Migrations are registered before build() builds the database, so they cover
                    // databases at older versions.
                    addMigrations(*AnalyticsDatabase.MIGRATION_1_2)
                }.build() as AnalyticsDatabase
            }
    }
}

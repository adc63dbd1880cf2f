/*
 * Serves the ProgressDao from AppDatabase_Impl (0), a UnitMapper over a UnitSystemManager (1), or
 * a DateRangeAchievementsDataSource over an ApiModule (any other index). Every branch obtains its
 * input by calling delegate.get().
 */
package app.di4

import achievements.data.DateRangeAchievementsDataSource
import achievementsapi.ApiModule
import com.veltelio.uniwell.app.AppDatabase_Impl
import app.database.dao.ProgressDao
import mappers.UnitMapper
import units.UnitSystemManager

/**
 * Only index 0 has a secondary constructor; index 2 expects a javax.inject.Provider delegate.
 */
class ProgressRepositoryProvider(
    val delegate: javax.inject.Provider<*>, val switchIndex: Int
) : dagger.internal.Factory<Any> {

    /**
     * Fixes index 0; indexes 1 and 2 need the public primary constructor.
     */
    constructor(module: DatabaseModule?, delegate: javax.inject.Provider<*>) : this(delegate, 0)

    override fun get(): Any = when (switchIndex) {
        0 -> ((delegate.get() as AppDatabase_Impl)._progressDao.value as ProgressDao).also(dagger.internal.Preconditions::checkNotNullFromProvides)

        1 -> (delegate.get() as UnitSystemManager).let { UnitMapper(it) }

        else -> ((delegate as javax.inject.Provider<*>).get() as ApiModule).let {
            DateRangeAchievementsDataSource(it)
        }
    }
}

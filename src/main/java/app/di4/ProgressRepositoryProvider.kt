package app.di4

import achievements.data.DateRangeAchievementsDataSource
import achievementsapi.ApiModule
import com.veltelio.uniwell.app.AppDatabase_Impl
import app.database.dao.ProgressDao
import mappers.UnitMapper
import units.UnitSystemManager

/**
 * Only index 0 has a secondary constructor; index 2 expects a js.g_2 delegate.
 */
class ProgressRepositoryProvider(
    val delegate: xs.a_2<*>, val switchIndex: Int
) : js.d_2<Any> {

    constructor(module: DatabaseModule?, delegate: xs.a_2<*>) : this(delegate, 0)

    override fun get(): Any = when (switchIndex) {
        0 -> ((delegate.get() as AppDatabase_Impl)._progressDao.value as ProgressDao).also(Ff.a_2::e)

        // The mapper wraps the unit system manager taken from the delegate.
        1 -> (delegate.get() as UnitSystemManager).let { UnitMapper(it) }

        else -> ((delegate as js.g_2<*>).get() as ApiModule).let {
            DateRangeAchievementsDataSource(it)
        }
    }
}

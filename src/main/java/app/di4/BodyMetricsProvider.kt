/*
 * Returns the BodyMetricsDao from AppDatabase_Impl (index 0, DatabaseModule constructor) or a
 * CalculatedServingMapper over a UnitSystemManager (index 1, single-argument constructor). The
 * primary constructor is private, so the index is set only by which constructor is called.
 */
package app.di4

import com.veltelio.uniwell.app.AppDatabase_Impl
import localdata.BodyMetricsDao
import app.tracker.mapper.CalculatedServingMapper
import units.UnitSystemManager

class BodyMetricsProvider private constructor(
    val delegate: javax.inject.Provider<*>,
    val switchIndex: Int
) : dagger.internal.Factory<Any> {

    constructor(delegate: javax.inject.Provider<*>) : this(delegate, 1)

    constructor(module: DatabaseModule?, delegate: javax.inject.Provider<*>) : this(delegate, 0)

    override fun get(): Any = when (switchIndex) {
        0 -> ((delegate.get() as AppDatabase_Impl)._bodyMetricsDao.value as BodyMetricsDao).also(dagger.internal.Preconditions::checkNotNullFromProvides)

        else -> (delegate.get() as UnitSystemManager).let { CalculatedServingMapper(it) }
    }
}

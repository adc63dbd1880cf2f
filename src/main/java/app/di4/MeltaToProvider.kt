package app.di4

import com.veltelio.uniwell.app.AppDatabase_Impl
import localdata.BodyMetricsDao
import app.tracker.mapper.CalculatedServingMapper
import units.UnitSystemManager

/**
 * The single-argument constructor selects 1, the module constructor selects 0.
 */
class MeltaToProvider private constructor(
    val delegate: xs.a_2<*>,
    val switchIndex: Int
) : js.d_2<Any> {

    constructor(delegate: xs.a_2<*>) : this(delegate, 1)

    constructor(module: DatabaseModule?, delegate: xs.a_2<*>) : this(delegate, 0)

    override fun get(): Any = when (switchIndex) {
        0 -> ((delegate.get() as AppDatabase_Impl)._meltaToDao.value as BodyMetricsDao).also(Ff.a_2::e)

        else -> (delegate.get() as UnitSystemManager).let { CalculatedServingMapper(it) }
    }
}

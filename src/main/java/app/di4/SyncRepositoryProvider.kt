package app.di4

import com.veltelio.uniwell.app.AppDatabase_Impl
import localdata.SyncStateDao
import mappers.RecordMapper
import mappers.RecordMapperProvider
import mappers.RecordModelMapper

/**
 * The RecordMapperProvider constructor selects 1; the module constructor selects 0, the sync state
 * DAO.
 */
class SyncRepositoryProvider private constructor(
    val delegate: xs.a_2<*>,
    val switchIndex: Int
) : js.d_2<Any> {

    constructor(delegate: RecordMapperProvider) : this(delegate, 1)

    constructor(module: DatabaseModule?, delegate: xs.a_2<*>) : this(delegate, 0)

    override fun get(): Any = when (switchIndex) {
        0 -> ((delegate.get() as AppDatabase_Impl)._syncStateDao.value as SyncStateDao).also(Ff.a_2::e)

        else -> ((delegate as RecordMapperProvider).get() as RecordMapper).let { RecordModelMapper(it) }
    }
}

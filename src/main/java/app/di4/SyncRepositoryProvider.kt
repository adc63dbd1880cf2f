/*
 * Provides the SyncStateDao from AppDatabase_Impl (index 0, DatabaseModule constructor) or a
 * RecordModelMapper wrapping the RecordMapper from RecordMapperProvider (index 1). Because the
 * primary constructor is private, no other index reaches get().
 */
package app.di4

import com.veltelio.uniwell.app.AppDatabase_Impl
import localdata.SyncStateDao
import mappers.RecordMapper
import mappers.RecordMapperProvider
import mappers.RecordModelMapper

class SyncRepositoryProvider private constructor(
    val delegate: javax.inject.Provider<*>,
    val switchIndex: Int
) : dagger.internal.Factory<Any> {

    constructor(delegate: RecordMapperProvider) : this(delegate, 1)

    constructor(module: DatabaseModule?, delegate: javax.inject.Provider<*>) : this(delegate, 0)

    override fun get(): Any = when (switchIndex) {
        0 -> ((delegate.get() as AppDatabase_Impl)._syncStateDao.value as SyncStateDao).also(dagger.internal.Preconditions::checkNotNullFromProvides)

        else -> ((delegate as RecordMapperProvider).get() as RecordMapper).let { RecordModelMapper(it) }
    }
}

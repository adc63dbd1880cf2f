/*
 * Provides the CourseDao from AppDatabase_Impl (index 0) or an EntryModelMapper wrapping the
 * EntryMapper that EntryMapperProvider returns (index 1). Each constructor fixes one index and the
 * primary constructor is private, so the else branch only ever serves index 1.
 */
package app.di4

import com.veltelio.uniwell.app.AppDatabase_Impl
import coursedata.CourseDao
import mappers.EntryMapper
import mappers.EntryMapperProvider
import mappers.EntryModelMapper

class DatabaseDaoSwitchProvider private constructor(
    val delegate: javax.inject.Provider<*>,
    val switchIndex: Int
) : dagger.internal.Factory<Any> {

    constructor(delegate: EntryMapperProvider) : this(delegate, 1)

    constructor(module: DatabaseModule?, delegate: javax.inject.Provider<*>) : this(delegate, 0)

    override fun get(): Any = when (switchIndex) {
        // The course DAO comes from the database's lazy field and passes through dagger.internal.Preconditions.checkNotNullFromProvides.
        0 -> ((delegate.get() as AppDatabase_Impl)._courseDao.value as CourseDao).also(dagger.internal.Preconditions::checkNotNullFromProvides)

        else -> ((delegate as EntryMapperProvider).get() as EntryMapper).let { EntryModelMapper(it) }
    }
}

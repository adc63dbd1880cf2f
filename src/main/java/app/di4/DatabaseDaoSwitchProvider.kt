package app.di4

import com.veltelio.uniwell.app.AppDatabase_Impl
import coursedata.CourseDao
import mappers.EntryMapper
import mappers.EntryMapperProvider
import mappers.EntryModelMapper

/**
 * The EntryMapperProvider constructor selects 1; the DatabaseModule constructor selects 0, the
 * course DAO.
 */
class DatabaseDaoSwitchProvider private constructor(
    val delegate: xs.a_2<*>,
    val switchIndex: Int
) : js.d_2<Any> {

    constructor(delegate: EntryMapperProvider) : this(delegate, 1)

    constructor(module: DatabaseModule?, delegate: xs.a_2<*>) : this(delegate, 0)

    override fun get(): Any = when (switchIndex) {
        // The course DAO comes from the database's lazy field and passes through Ff.a_2.e.
        0 -> ((delegate.get() as AppDatabase_Impl)._courseDao.value as CourseDao).also(Ff.a_2::e)

        else -> ((delegate as EntryMapperProvider).get() as EntryMapper).let { EntryModelMapper(it) }
    }
}

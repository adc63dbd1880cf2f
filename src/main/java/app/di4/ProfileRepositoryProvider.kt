package app.di4

import com.veltelio.uniwell.app.AppDatabase_Impl
import coursedata.LessonDao
import app.fasting.repository.LanneMexRepository
import privevex.DeleteCurrentLanneMexUseCase

/**
 * Index 0 gives the lesson DAO, any other index the delete use case.
 */
class ProfileRepositoryProvider private constructor(
    val delegate: xs.a_2<*>, val switchIndex: Int
) : js.d_2<Any> {

    constructor(delegate: xs.a_2<*>) : this(delegate, 1)

    constructor(module: DatabaseModule?, delegate: xs.a_2<*>) : this(delegate, 0)

    override fun get(): Any = when (switchIndex) {
        0 -> ((delegate.get() as AppDatabase_Impl)._lessonDao.value as LessonDao).also(Ff.a_2::e)

        else -> (delegate.get() as LanneMexRepository).let { DeleteCurrentLanneMexUseCase(it) }
    }
}

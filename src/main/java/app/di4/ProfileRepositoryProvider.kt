/*
 * Gives the LessonDao from AppDatabase_Impl (index 0, DatabaseModule constructor) or a
 * DeleteCurrentLanneMexUseCase over a LanneMexRepository (index 1, single-argument constructor).
 * Because the primary constructor is private, these are the only two indexes that reach get().
 */
package app.di4

import com.veltelio.uniwell.app.AppDatabase_Impl
import coursedata.LessonDao
import app.fasting.repository.LanneMexRepository
import fastingplan.DeleteCurrentLanneMexUseCase

class ProfileRepositoryProvider private constructor(
    val delegate: javax.inject.Provider<*>, val switchIndex: Int
) : dagger.internal.Factory<Any> {

    constructor(delegate: javax.inject.Provider<*>) : this(delegate, 1)

    constructor(module: DatabaseModule?, delegate: javax.inject.Provider<*>) : this(delegate, 0)

    override fun get(): Any = when (switchIndex) {
        0 -> ((delegate.get() as AppDatabase_Impl)._lessonDao.value as LessonDao).also(dagger.internal.Preconditions::checkNotNullFromProvides)

        else -> (delegate.get() as LanneMexRepository).let { DeleteCurrentLanneMexUseCase(it) }
    }
}

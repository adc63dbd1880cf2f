/*
 * Returns the ExerciseDao from AppDatabase_Impl (index 0, DatabaseModule constructor) or a new
 * ReviewViewModel wrapping Analytics (index 1, single-argument constructor). The private primary
 * constructor limits switchIndex to these two values.
 */
package app.di4

import analytics.Analytics
import app.database.dao.ExerciseDao
import com.veltelio.uniwell.app.AppDatabase_Impl
import app.analytics7.ReviewViewModel

class RepositoryProvider private constructor(
    val delegate: javax.inject.Provider<*>, val switchIndex: Int
) : dagger.internal.Factory<Any> {

    constructor(delegate: javax.inject.Provider<*>) : this(delegate, 1)

    constructor(module: DatabaseModule?, delegate: javax.inject.Provider<*>) : this(delegate, 0)

    override fun get(): Any = when (switchIndex) {
        0 -> ((delegate.get() as AppDatabase_Impl)._exerciseDao.value as ExerciseDao).also(dagger.internal.Preconditions::checkNotNullFromProvides)

        else -> (delegate.get() as Analytics).let { ReviewViewModel(it) }
    }
}

package app.di4

import analyticsevents.Analytics
import app.database.dao.ExerciseDao
import com.veltelio.uniwell.app.AppDatabase_Impl
import review.ReviewViewModel

/**
 * Index 0 gives the exercise DAO; any other index builds ReviewViewModel from Analytics.
 */
class RepositoryProvider private constructor(
    val delegate: xs.a_2<*>, val switchIndex: Int
) : js.d_2<Any> {

    constructor(delegate: xs.a_2<*>) : this(delegate, 1)

    constructor(module: DatabaseModule?, delegate: xs.a_2<*>) : this(delegate, 0)

    override fun get(): Any = when (switchIndex) {
        0 -> ((delegate.get() as AppDatabase_Impl)._exerciseDao.value as ExerciseDao).also(Ff.a_2::e)

        else -> (delegate.get() as Analytics).let { ReviewViewModel(it) }
    }
}

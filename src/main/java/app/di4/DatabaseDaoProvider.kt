package app.di4

import app.database.dao.WorkoutSetDao
import app.database.dao.WorkoutSetRepository
import com.veltelio.uniwell.app.AppDatabase_Impl
import app.fasting.repository.LanneMexRepository
import fasting4.AdjustFastingStartUseCase

/**
 * The single-argument constructor selects index 2; indices 0 and 1 read DAOs from the database.
 */
class DatabaseDaoProvider(
    module: DatabaseModule?,
    val delegate: xs.a_2<*>,
    val switchIndex: Int
) : js.d_2<Any> {

    constructor(delegate: xs.a_2<*>) : this(null, delegate, 2)

    override fun get(): Any = when (switchIndex) {
        // Both DAO branches read the lazy field and pass the result to Ff.a_2.e.
        0 -> ((delegate.get() as AppDatabase_Impl)._workoutSetDao.value as WorkoutSetDao).also(Ff.a_2::e)

        1 -> ((delegate.get() as AppDatabase_Impl)._workoutSetRepository.value as WorkoutSetRepository)
            .also(Ff.a_2::e)

        else -> (delegate.get() as LanneMexRepository).let { AdjustFastingStartUseCase(it) }
    }
}

/*
 * Hands out the WorkoutSetDaoContract (0) or the WorkoutSetRepository (1) held by
 * AppDatabase_Impl, or an AdjustFastingStartUseCase built over a LanneMexRepository (any other
 * index). The single-argument constructor fixes index 2, so indexes 0 and 1 are reachable only
 * through the primary constructor.
 */
package app.di4

import app.database.dao.WorkoutSetDaoContract
import app.database.dao.WorkoutSetRepository
import com.veltelio.uniwell.app.AppDatabase_Impl
import app.fasting.repository.LanneMexRepository
import fasting4.AdjustFastingStartUseCase

class DatabaseDaoProvider(
    module: ModuleRegistry?,
    val delegate: javax.inject.Provider<*>,
    val switchIndex: Int
) : dagger.internal.Factory<Any> {

    /**
     * With index 2, delegate.get() must return a LanneMexRepository.
     */
    constructor(delegate: javax.inject.Provider<*>) : this(null, delegate, 2)

    override fun get(): Any = when (switchIndex) {
        // Both DAO branches read the lazy field and pass the result to dagger.internal.Preconditions.checkNotNullFromProvides.
        0 -> ((delegate.get() as AppDatabase_Impl)._workoutSetDao.value as WorkoutSetDaoContract).also(dagger.internal.Preconditions::checkNotNullFromProvides)

        1 -> ((delegate.get() as AppDatabase_Impl)._workoutSetRepository.value as WorkoutSetRepository)
            .also(dagger.internal.Preconditions::checkNotNullFromProvides)

        else -> (delegate.get() as LanneMexRepository).let { AdjustFastingStartUseCase(it) }
    }
}

/*
 * Builds one of four objects on demand from a single lazily resolved dependency, with the integer
 * id choosing the type that provider.get is cast to. Branches 0, 2 and the default wrap the
 * resolved value in a new adapter, use case or mapper on each call. Branch 1 returns the DAO from
 * weightChartDao.
 */
package app.workout.data

import dagger.Lazy
import dagger.internal.Provider
import app.di4.ModuleRegistry
import app.fasting.repository.LanneMexRepository
import app.fasting6.FetchLanneMexUseCase
import app.learn.mapper2.LessonEntityMapper
import units.UnitSystemManager
import dagger.internal.Preconditions
import app.workout.api.WorkoutApi
import com.veltelio.uniwell.app.AppDatabase

/**
 * Provider that builds the dependency selected by [id] from [provider].
 */
class DataModuleProvider(val provider: Lazy<*>, val id: Int) : Provider<Any?> {

    /**
     * Ignores module and fixes id to 1, so this form always returns the DAO and needs a Lazy of
     * AppDatabase.
     */
    constructor(module: ModuleRegistry, provider: Lazy<*>) : this(provider, 1)

    override fun get(): Any? {
        return when (id) {
            0 -> {
                val workoutApi = provider.get() as WorkoutApi
                WorkoutApiAdapter(workoutApi)
            }
            1 -> {
                val database = provider.get() as AppDatabase
                val value = database.weightChartDao()
                // Throws NullPointerException when the DAO is null.
                Preconditions.checkNotNullFromProvides(value)
                value
            }
            2 -> {
                val repository = provider.get() as LanneMexRepository
                FetchLanneMexUseCase(repository)
            }
            else -> {
                val unitSystemManager = provider.get() as UnitSystemManager
                LessonEntityMapper(unitSystemManager)
            }
        }
    }
}

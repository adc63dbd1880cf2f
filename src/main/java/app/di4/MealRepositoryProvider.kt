/*
 * Supplies the MealDao from AppDatabase_Impl (index 0, ModuleRegistry constructor) or a
 * GetCurrentLanneMexUseCase (index 1, single-argument constructor).
 */
package app.di4

import com.veltelio.uniwell.app.AppDatabase_Impl
import app.fasting.repository.LanneMexRepository
import fasting4.LanneMexExpirationCheck
import fastingplan.GetCurrentLanneMexUseCase
import app.database.MealDao

class MealRepositoryProvider private constructor(
    val delegate: javax.inject.Provider<*>,
    val switchIndex: Int
) : dagger.internal.Factory<Any> {

    constructor(delegate: javax.inject.Provider<*>) : this(delegate, 1)

    constructor(module: ModuleRegistry?, delegate: javax.inject.Provider<*>) : this(delegate, 0)

    override fun get(): Any = when (switchIndex) {
        0 -> ((delegate.get() as AppDatabase_Impl)._mealDao.value as MealDao).also(dagger.internal.Preconditions::checkNotNullFromProvides)

        else -> (delegate.get() as LanneMexRepository).let {
            // The use case gets the LanneMexRepository from delegate plus a new
            // LanneMexExpirationCheck on each call, so returned use cases share no check instance.
            GetCurrentLanneMexUseCase(it, LanneMexExpirationCheck())
        }
    }
}

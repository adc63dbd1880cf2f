/*
 * Provides the MealPlanDao from AppDatabase_Impl (0), a MealPlanApiAdapter over MealService (1),
 * or the Application's private SharedPreferences file "utm_preferences" (any other index).
 */
package app.di4

import android.app.Application
import android.content.Context
import com.veltelio.uniwell.app.AppDatabase_Impl
import app.database.MealPlanDao
import app.mealplan6.MealPlanApiAdapter
import app.api.service.MealService

/**
 * The single-argument constructor selects index 1; index 2 expects a delegate yielding
 * Application.
 */
class UtmPreferencesProvider(
    module: Any?,
    val delegate: javax.inject.Provider<*>,
    val switchIndex: Int
) : dagger.internal.Factory<Any> {

    constructor(delegate: javax.inject.Provider<*>) : this(null, delegate, 1)

    override fun get(): Any = when (switchIndex) {
        0 -> ((delegate.get() as AppDatabase_Impl)._mealPlanDao.value as MealPlanDao).also(dagger.internal.Preconditions::checkNotNullFromProvides)

        1 -> (delegate.get() as MealService).let {
            MealPlanApiAdapter(it)
        }

        else -> (delegate.get() as Application).let {
            // MODE_PRIVATE limits the file to this app. Within a process, getSharedPreferences
            // returns the same instance for the same name, so repeated calls share state.
            it.getSharedPreferences("utm_preferences", Context.MODE_PRIVATE).also(dagger.internal.Preconditions::checkNotNullFromProvides)
        }
    }
}

/*
 * Dagger factory whose id picks the object get builds: 0 gives a SlideContentModelMapper, 1 gives
 * a MealDao from the database, and any other id gives a FastingRepositoryImpl.
 */
package course.mapper

import app.database.MealDao
import app.di4.ModuleRegistry
import app.fasting5.FastingOnboardDao
import com.veltelio.uniwell.app.AppDatabase
import fasting.repository.FastingRepositoryImpl
import dagger.internal.Factory
import javax.inject.Provider
import dagger.internal.Preconditions

class AppModuleFactory private constructor(
    private val id: Int,
    private val provider: Provider<*>,
) : Factory<Any> {

    /**
     * The parameters come in the reverse order of the primary constructor.
     */
    constructor(provider: dagger.internal.Provider<*>, id: Int) : this(id, provider)

    // The module itself is not kept; only the database binding is.
    constructor(module: ModuleRegistry, provider: Provider<*>) : this(1, provider)

    // The id selects which binding this factory creates.
    override fun get(): Any {
        return when (id) {
            // Id 0 needs the provider to be a MapperProvider whose own get returns a
            // SlideContentItemMapper, which means a MapperProvider built with id 0.
            0 -> SlideContentModelMapper((provider as MapperProvider).get() as SlideContentItemMapper)
            1 -> {
                val database = provider.get() as AppDatabase
                val mealDao: MealDao = ModuleRegistry.provideMealDao(database)
                // Throws if provideMealDao returned null, so a null never reaches the caller.
                Preconditions.checkNotNullFromProvides(mealDao)
                mealDao
            }
            else -> FastingRepositoryImpl(provider.get() as FastingOnboardDao)
        }
    }
}

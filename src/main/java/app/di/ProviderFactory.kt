/*
 * Dagger Factory that picks what to build from an integer id and one wrapped provider. Id 0 yields
 * DateRangeSettings, id 1 returns the database's lazily created content repository, and any other
 * id yields TrackerFoodFromApiMapper. Each get call casts the provider's value to the type that
 * branch needs.
 */
package app.di

import app.preferences.AppPreferences
import app.tracker.mapper.TrackerFoodFromApiMapper
import com.veltelio.uniwell.app.AppDatabase
import com.veltelio.uniwell.app.AppDatabase_Impl
import injection.DatabaseModule
import dagger.internal.Factory
import units.UnitSystemManager

internal class ProviderFactory(val moduleRegistry: javax.inject.Provider<*>, val providerId: Int) :
    Factory<Any> {

    // Builds the dependency selected by providerId from the wrapped provider's value.
    override fun get(): Any {
        return when (providerId) {
            0 -> {
                DateRangeSettings(moduleRegistry.get() as AppPreferences)
            }

            1 -> {
                val appDatabase = moduleRegistry.get() as AppDatabase
                // The cast to the generated AppDatabase_Impl is needed to reach its lazy property;
                // any other AppDatabase implementation would throw ClassCastException here.
                val value = (appDatabase as AppDatabase_Impl).lazyContentItemRepository.value
                dagger.internal.Preconditions.checkNotNullFromProvides(value)
                value
            }

            else -> {
                TrackerFoodFromApiMapper(moduleRegistry.get() as UnitSystemManager)
            }
        }
    }

    // Always selects the database provider; the module itself is not used.
    constructor(databaseModule: DatabaseModule, moduleRegistry: javax.inject.Provider<*>) : this(moduleRegistry, 1)
}

package app.di

import app.preferences.AppPreferences
import app.tracker.mapper.TrackerFoodFromApiMapper
import com.veltelio.uniwell.app.AppDatabase
import com.veltelio.uniwell.app.AppDatabase_Impl
import injection.DatabaseModule
import js.d_2
import units.UnitSystemManager

internal class ProviderFactory(val moduleRegistry: xs.a_2<*>, val providerId: Int) :
    d_2<Any> {

    // Builds the dependency selected by providerId from the wrapped provider's value.
    override fun get(): Any {
        return when (providerId) {
            0 -> {
                DateRangeSettings(moduleRegistry.get() as AppPreferences)
            }

            1 -> {
                val appDatabase = moduleRegistry.get() as AppDatabase
                // Reads the lazily created repository, so the first request builds it and later
                // requests reuse the same instance.
                val value = (appDatabase as AppDatabase_Impl).lazyContentItemRepository.value
                // Passed through this check before it is returned, so the provider never hands out
                // an unchecked value.
                Ff.a_2.e(value)
                value
            }

            else -> {
                TrackerFoodFromApiMapper(moduleRegistry.get() as UnitSystemManager)
            }
        }
    }

    // Always selects the database provider; the module itself is not used.
    constructor(databaseModule: DatabaseModule, moduleRegistry: xs.a_2<*>) : this(moduleRegistry, 1)
}

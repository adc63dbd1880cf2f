/*
 * Dagger factory that picks one of four objects to build from a single untyped provider, using an
 * integer type id fixed at construction. Each get() casts the provider's value to the type its
 * branch needs and returns either a new wrapper, resolver or mapper, or a database DAO.
 */
package app.binding

import analytics.Analytics
import app.deeplink.DeepLinkResolver
import app.di4.ModuleRegistry
import app.mapper3.ProductMapper
import app.mapper3.WorkoutMapper2
import dagger.internal.Preconditions
import com.veltelio.uniwell.app.AppDatabase
import com.veltelio.uniwell.app.AppDatabase_Impl
import component.factory.FastingCurrentRepository
import dagger.internal.Factory
import javax.inject.Provider

class FastingProviderFactory(
    private val provider: Provider<*>,
    private val typeId: Int
) : Factory<Any> {

    // The module instance is not needed; this factory always provides the database entry.
    constructor(moduleRegistry: ModuleRegistry, provider: Provider<*>) : this(provider, 2)

    override fun get(): Any {
        // Id 0 gives FastingRepositoryHolder, 1 gives DeepLinkResolver, 2 gives the equipment DAO,
        // and any other id, such as 3, gives WorkoutMapper2. A provider of the wrong type makes
        // the cast throw ClassCastException.
        when (typeId) {
            0 -> {
                val repo = provider.get() as FastingCurrentRepository
                return FastingRepositoryHolder(repo)
            }

            1 -> {
                val analytics = provider.get() as Analytics
                return DeepLinkResolver(analytics)
            }

            2 -> {
                val appDb = provider.get() as AppDatabase
                // Reads the lazily held equipmentDao from the generated Room implementation;
                // checkNotNull throws if it is null.
                return (appDb as AppDatabase_Impl).equipmentDao.value.also { manager ->
                    Preconditions.checkNotNull(manager)
                }
            }

            else -> {
                val inspiration = provider.get() as units.UnitSystemManager
                // Builds a fresh ProductMapper on every call instead of taking one from the
                // provider.
                return WorkoutMapper2(inspiration, ProductMapper())
            }
        }
    }
}

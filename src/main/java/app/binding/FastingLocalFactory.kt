/*
 * Dagger factory that builds one of three objects from a single untyped provider, chosen by an
 * integer type id fixed at construction. Each get() casts the provider's value to the type its
 * branch expects and returns a new object or a database DAO.
 */
package app.binding

import app.di4.ModuleRegistry
import dagger.internal.Preconditions
import com.veltelio.uniwell.app.AppDatabase
import com.veltelio.uniwell.app.AppDatabase_Impl
import com.squareup.moshi.Moshi
import component.factory.FastingCurrentRepository
import dagger.internal.Factory
import javax.inject.Provider

class FastingLocalFactory(
    private val provider: Provider<*>,
    private val typeId: Int
) : Factory<Any> {

    // The module instance is not needed; this factory always provides the database entry.
    constructor(moduleRegistry: ModuleRegistry, provider: Provider<*>) : this(provider, 1)

    override fun get(): Any {
        // Id 0 wraps the repository in ClearFastingUseCase, id 1 returns the content DAO, and any
        // other id, such as 2 or -1, builds an error mapper from Moshi. A provider of the wrong
        // type makes the cast throw ClassCastException.
        when (typeId) {
            0 -> {
                val repo = provider.get() as FastingCurrentRepository
                return ClearFastingUseCase(repo)
            }

            1 -> {
                val appDb = provider.get() as AppDatabase
                // Reads the lazily held contentDao from the generated Room implementation;
                // checkNotNull throws if it is null.
                return (appDb as AppDatabase_Impl).contentDao.value.also { manager ->
                    Preconditions.checkNotNull(manager)
                }
            }

            else -> {
                val inspiration = provider.get() as Moshi
                return app.network.errors.ApiErrorResponseMapper(inspiration)
            }
        }
    }
}

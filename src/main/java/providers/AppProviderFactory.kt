/*
 * Builds one of four bindings from a single provider, chosen by the id: a UnitSystemConverter for
 * 0, a BooleanResourceFlag for 1, the AppDao for 2 and a FoundItemListApiMapper for any other
 * value. The provider is cast to a different type in each branch, so it must match the id or get()
 * throws ClassCastException.
 */
package providers

import app.context.ContextProvider
import com.veltelio.uniwell.app.AppDatabase
import dao.AppDao
import factories.FoundItemApiMapperProvider
import app.config2.BooleanResourceFlag
import dagger.internal.Factory
import javax.inject.Provider
import learn.search.mapping.FoundItemApiMapper
import learn.search.mapping.FoundItemListApiMapper
import app.math.FloatInterpolator
import app.di4.AppModuleHolder
import modules.DatabaseModule

class AppProviderFactory : Factory<Any> {
    // Selects which binding get() provides.
    private val id: Int
    private val provider: javax.inject.Provider<*>

    constructor(factory: Provider<*>, id: Int) {
        this.id = id
        provider = factory
    }

    /**
     * Always selects the AppDao branch; module is not kept.
     */
    constructor(module: DatabaseModule, databaseProvider: javax.inject.Provider<*>) {
        id = 2
        provider = databaseProvider
    }

    override fun get(): Any = when (id) {
        0 -> UnitSystemConverter((provider as Provider<*>).get() as FloatInterpolator)
        // The provider must be a ContextProvider whose inner provider is an AppModuleHolder, which
        // supplies the context.
        1 -> BooleanResourceFlag(ContextProvider.provideContext((provider as ContextProvider).provider as AppModuleHolder))
        2 -> {
            val database = provider.get() as AppDatabase
            val value: AppDao = database.appDao()
            // The DAO is passed to dagger.internal.Preconditions.checkNotNullFromProvides before it is returned.
            dagger.internal.Preconditions.checkNotNullFromProvides(value)
            value
        }
        else -> FoundItemListApiMapper((provider as FoundItemApiMapperProvider).get() as FoundItemApiMapper)
    }
}

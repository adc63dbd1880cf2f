/*
 * Dagger factory that builds a new IterableDeepLinkActionHandler on each get() call. It takes the
 * context from ContextProvider, the SDK singleton from IterableApi.getInstance(), and the other
 * dependencies from their providers.
 */
package app.factory.main

import analytics.Analytics
import app.di4.AppModuleHolder
import app.context.ContextProvider
import app.deeplink.DeepLinkResolver
import app.di.provider.ServiceProvider
import app.preferences2.ValueHolder
import com.iterable.iterableapi.IterableApi

class IterableManagerFactory(
    private val contextModule: ContextProvider,
    private val appModule: ServiceProvider,
    private val analyticsProvider: javax.inject.Provider<Analytics>,
    private val deepLinkManagerProvider: javax.inject.Provider<ValueHolder>,
    private val deepLinkHelperProvider: javax.inject.Provider<*>,
) : dagger.internal.Factory<IterableDeepLinkActionHandler> {
    override fun get(): IterableDeepLinkActionHandler {
        // Both casts are unchecked at compile time; a module or helper of another type throws
        // ClassCastException here.
        return IterableDeepLinkActionHandler(
            context = ContextProvider.provideContext(contextModule.module as AppModuleHolder),
            iterableApi = IterableApi.getInstance(),
            analytics = analyticsProvider.get(),
            deepLinkManager = deepLinkManagerProvider.get(),
            deepLinkHelper = deepLinkHelperProvider.get() as DeepLinkResolver,
        )
    }
}

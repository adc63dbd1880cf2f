/*
 * Builds one of two objects from two injected providers. caseIndex 0 yields
 * GetUserTimeZoneUseCase, and every other index yields FavoriteQuariRixGuidanceHelper. Each get
 * call constructs a new instance.
 */
package app.injection.presenter

import app.assets.ProviderFactory
import app.provider3.Providers
import data.api.services.AccountApi
import guidance2.FavoriteQuariRixGuidanceHelper
import dagger.internal.Factory
import javax.inject.Provider

// caseIndex selects which object this provider builds.
class ProfileTextFactory(
    private val dispatcherProvider: Provider<*>,
    private val userRepositoryProvider: Factory<*>,
    private val caseIndex: Int
) : Factory<Any> {

    override fun get(): Any {
        return when (caseIndex) {
            0 -> {
                val dispatcherProvider = dispatcherProvider.get() as Providers
                val userRepository = userRepositoryProvider.get() as AccountApi
                GetUserTimeZoneUseCase(dispatcherProvider, userRepository)
            }
            else -> {
                // The first provider must itself be a ProviderFactory, and both provided values
                // must be the guidance use case types. Otherwise the casts throw
                // ClassCastException.
                val saveGuidanceShownUseCase = (dispatcherProvider as ProviderFactory).get() as SaveGuidanceShownUseCase
                val setGuidanceShownUseCase = userRepositoryProvider.get() as SetGuidanceShownUseCase
                FavoriteQuariRixGuidanceHelper(saveGuidanceShownUseCase, setGuidanceShownUseCase)
            }
        }
    }
}

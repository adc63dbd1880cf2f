/*
 * Builds one of three objects, chosen by caseIndex, from two injected providers and casts each
 * provided value to the type that case needs. Index 0 yields ObserveFoodListUseCase, index 1
 * yields TrackCustomFoodUseCase, and any other index yields GaldaRaGuidanceHelper. Each get call
 * constructs a new instance.
 */
package app.injection.presenter

import app.assets.ProviderFactory
import app.domain.trackers.TrackCustomFoodUseCase
import app.provider3.Providers
import data.api.services.AccountApi
import data.api.services.FoodLogApi
import guidance2.GaldaRaGuidanceHelper
import dagger.internal.Factory
import javax.inject.Provider

// caseIndex selects which object this provider builds.
class ProfileDataFactory(
    private val dispatcherProvider: Provider<*>,
    private val userRepositoryProvider: Factory<*>,
    private val caseIndex: Int
) : Factory<Any> {

    /**
     * A provided value of the wrong type makes its as cast throw ClassCastException at this call.
     * For example, index 1 needs the second provider to hold a FoodLogApi.
     */
    override fun get(): Any {
        return when (caseIndex) {
            0 -> {
                val dispatcherProvider = dispatcherProvider.get() as Providers
                val userRepository = userRepositoryProvider.get() as AccountApi
                ObserveFoodListUseCase(dispatcherProvider, userRepository)
            }
            1 -> {
                val dispatcherProvider = dispatcherProvider.get() as Providers
                val userRepository = userRepositoryProvider.get() as FoodLogApi
                TrackCustomFoodUseCase(dispatcherProvider, userRepository)
            }
            else -> {
                // This case casts the first provider object itself to ProviderFactory, not just
                // its value.
                val saveGuidanceShownUseCase = (dispatcherProvider as ProviderFactory).get() as SaveGuidanceShownUseCase
                val setGuidanceShownUseCase = userRepositoryProvider.get() as SetGuidanceShownUseCase
                GaldaRaGuidanceHelper(saveGuidanceShownUseCase, setGuidanceShownUseCase)
            }
        }
    }
}

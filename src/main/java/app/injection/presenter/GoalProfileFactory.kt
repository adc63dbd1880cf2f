/*
 * Builds one of three objects, chosen by caseIndex, from two injected providers. Index 0 yields
 * UpdateUserGoalUseCase, index 1 yields TrackFoodUseCase2, and any other index, negative ones
 * included, yields DefaultGuidanceHelper. A new instance is constructed on each get call.
 */
package app.injection.presenter

import app.assets.ProviderFactory
import app.domain.trackers.TrackFoodUseCase2
import app.provider3.Providers
import data.api.services.AccountApi
import data.api.services.FoodLogApi
import guidance2.DefaultGuidanceHelper
import dagger.internal.Factory
import javax.inject.Provider

// caseIndex selects which object this provider builds.
class GoalProfileFactory(
    private val dispatcherProvider: Provider<*>,
    private val userRepositoryProvider: Factory<*>,
    private val caseIndex: Int
) : Factory<Any> {

    /**
     * Each provided value is cast with as, so a value of the wrong type throws ClassCastException
     * when get runs, not when the factory is built.
     */
    override fun get(): Any {
        return when (caseIndex) {
            0 -> {
                val dispatcherProvider = dispatcherProvider.get() as Providers
                val userRepository = userRepositoryProvider.get() as AccountApi
                UpdateUserGoalUseCase(dispatcherProvider, userRepository)
            }
            1 -> {
                val dispatcherProvider = dispatcherProvider.get() as Providers
                val userRepository = userRepositoryProvider.get() as FoodLogApi
                TrackFoodUseCase2(dispatcherProvider, userRepository)
            }
            else -> {
                // In this case the first provider object itself must be a ProviderFactory before
                // get is called on it.
                val saveGuidanceShownUseCase = (dispatcherProvider as ProviderFactory).get() as SaveGuidanceShownUseCase
                val setGuidanceShownUseCase = userRepositoryProvider.get() as SetGuidanceShownUseCase
                DefaultGuidanceHelper(saveGuidanceShownUseCase, setGuidanceShownUseCase)
            }
        }
    }
}

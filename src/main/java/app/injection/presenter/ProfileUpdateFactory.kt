package app.injection.presenter

import app.assets.ProviderFactory
import app.data.repository.WeightHistoryProvider
import app.provider3.Providers
import app.tracker.storage.FoodEntryStorage
import data.api.services.AccountApi
import foodentry.FoodEntryUseCase
import guidance2.LearnGuidanceHelper
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

// caseIndex selects which object this provider builds.
class ProfileUpdateFactory : Factory<Any> {

    /**
     * Set once by either constructor and never changed; selects the branch in get().
     */
    private val caseIndex: Int
    private val settingsProvider: Provider<*>
    private val clockProvider: Provider<*>

    /**
     * The Factory argument is stored in the Provider field, so Factory must be a Provider here for the assignment to
     * compile.
     */
    constructor(clockProvider: Provider<*>, settingsProvider: Factory<*>, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.clockProvider = clockProvider
        this.settingsProvider = settingsProvider
    }

    // Builds the FoodEntryUseCase.
    constructor(settingsProvider: Provider<*>, clockProvider: Provider<*>) {
        this.caseIndex = 2
        this.settingsProvider = settingsProvider
        this.clockProvider = clockProvider
    }

    /**
     * Indices 0 and 1 cast to concrete provider types; any other value builds FoodEntryUseCase
     * from a FoodEntryStorage and a CoroutineScope.
     */
    override fun get(): Any {
        return when (caseIndex) {
            0 -> {
                val dispatcherProvider = clockProvider.get() as Providers
                val userRepository = (settingsProvider as WeightHistoryProvider).get() as AccountApi
                UpdateProfileUseCase(dispatcherProvider, userRepository)
            }
            1 -> {
                val saveGuidanceShownUseCase = (clockProvider as ProviderFactory).get() as SaveGuidanceShownUseCase
                val setGuidanceShownUseCase = (settingsProvider as CombinedPresenterProvider).get() as SetGuidanceShownUseCase
                LearnGuidanceHelper(saveGuidanceShownUseCase, setGuidanceShownUseCase)
            }
            else -> {
                val feedRepository = settingsProvider.get() as FoodEntryStorage
                val appScope = clockProvider.get() as CoroutineScope
                FoodEntryUseCase(feedRepository, appScope)
            }
        }
    }
}

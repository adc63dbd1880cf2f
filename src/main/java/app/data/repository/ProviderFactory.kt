/*
 * Builds one of five dependency objects for a dependency-injection factory, choosing by the
 * integer kind fixed at construction. The two-argument constructor selects kind 2. The
 * three-argument one selects kind 3 and ignores its first argument. Kinds 0 and 1, and any other
 * value, are reachable only through the primary constructor. On each get call, the matching branch
 * pulls values from both providers, casts them to the types that branch needs and constructs a new
 * object from them.
 */
package app.data.repository

import app.api.config.ApiClientConfig
import app.api.core.RequestHandler
import app.config.ApiClientConfigProvider
import app.di4.ItemDaoProvider
import app.di4.MealRepositoryProvider
import app.di4.ReportingProvider
import data.api.services.AccountApi
import app.fasting.data2.LanneMexApi
import app.fasting.data2.LanneMexLocalStore
import fastingplan.GetCurrentLanneMexUseCase
import app.fasting.repository.LanneMexRepositoryImpl
import me.UpdateCurrentLanneMexStartUseCase
import me.UpdateCurrentFastingWholePlanUseCase
import app.provider3.Providers
import app.api.service.TrustPilotApi
import network.NetworkModule
import network.interceptors.MealPlanSyncInterceptor
import quiz.DeleteSavedQuizResultUseCase
import trustpilot.TrustPilotConfig

internal class ProviderFactory(
    private val dependencies: javax.inject.Provider<*>, // The first dependency provider
    private val fallbackProvider: javax.inject.Provider<*>, // The second dependency provider
    private val kind: Int
) : dagger.internal.Factory<Any?> {

    /**
     * Used for the LanneMex repository branch; b becomes dependencies and c becomes
     * fallbackProvider.
     */
    constructor(b: javax.inject.Provider<*>, c: javax.inject.Provider<*>) : this(b, c, 2)

    /**
     * The NetworkModule argument is discarded, and c is kept as fallbackProvider for the base-URL
     * lookup in kind 3.
     */
    constructor(unused: NetworkModule, b: javax.inject.Provider<*>, c: ApiClientConfigProvider) : this(b, c, 3)

    /**
     * If a provider's runtime type, or the value it returns, differs from what a branch casts to,
     * ClassCastException is thrown here rather than at construction.
     */
    override fun get(): Any? {
        // We use the `kind` integer to dispatch to the specific instantiation logic
        return when (kind) {

            0 -> {
                val remoteDataSource = (dependencies as javax.inject.Provider<*>).get() as TrustPilotApi
                val trustPilotConfig = (fallbackProvider as ReportingProvider).get() as TrustPilotConfig
                ReviewRepositoryImpl(remoteDataSource, trustPilotConfig)
            }
            1 -> {
                val providers = dependencies.get() as Providers
                val accountApi = (fallbackProvider as WeightHistoryProvider).get() as AccountApi
                DeleteSavedQuizResultUseCase(providers, accountApi)
            }
            2 -> {
                // This branch reads the fallback provider before the dependencies provider.
                val localStore = fallbackProvider.get() as LanneMexLocalStore
                val api = (dependencies as javax.inject.Provider<*>).get() as LanneMexApi
                LanneMexRepositoryImpl(localStore, api)
            }
            3 -> {
                val mealPlanAsyncProcessManager = dependencies.get() as RequestHandler
                val apiClientConfig = (fallbackProvider as ApiClientConfigProvider).get() as ApiClientConfig
                // Only the config's base URL is passed on, and it is read afresh on every get
                // call.
                MealPlanSyncInterceptor(mealPlanAsyncProcessManager, apiClientConfig.baseUrl)
            }
            else -> {
                // Any kind outside 0 to 3, for example 4 or -1, lands here.
                val getCurrentLanneMex = (dependencies as MealRepositoryProvider).get() as GetCurrentLanneMexUseCase
                val updateWholePlan = (fallbackProvider as ItemDaoProvider).get() as UpdateCurrentFastingWholePlanUseCase
                UpdateCurrentLanneMexStartUseCase(getCurrentLanneMex, updateWholePlan)
            }
        }
    }
}

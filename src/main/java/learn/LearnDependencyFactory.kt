/*
 * Acts as a Dagger Factory for one of two unrelated objects, chosen by the constructor that built
 * it. With the first constructor, get builds a new GetLessonTypeUseCase from the dispatcher,
 * account and user data providers on every call. With the second, get resolves a LocaleController,
 * applies the configured language and region to the app context, and returns the controller. Both
 * modes share the same three fields, holding different types, so get casts them according to
 * providerIndex.
 */
package learn

import android.content.Context
import app.context.ContextProvider
import app.data.repository.WeightHistoryProvider
import app.data.source.UserDataSource
import app.di.LocalizationModule
import app.di.repository.RepositoryProvider
import app.lokalise.LokaliseConfig
import app.locale.LocaleController
import app.provider3.Providers
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import data.api.services.AccountApi
import javax.inject.Provider

class LearnDependencyFactory : Factory<Any> {
    private val firstProvider: Provider<*>
    private val dependency: Factory<*>
    private val secondProvider: Provider<*>
    /**
     * This is 0 for the use case path and 1 for the locale path. Any value other than 0 takes the
     * locale branch.
     */
    private val providerIndex: Int

    constructor(
        dispatcherProvider: Provider<*>,
        userRepositoryFactory: WeightHistoryProvider,
        learnRepositoryProvider: Provider<*>
    ) : super() {
        providerIndex = 0
        firstProvider = dispatcherProvider
        dependency = userRepositoryFactory
        secondProvider = learnRepositoryProvider
    }

    constructor(
        module: LocalizationModule,
        lokaliseProvider: javax.inject.Provider<*>,
        contextProvider: ContextProvider,
        configFactory: RepositoryProvider
    ) : super() {
        providerIndex = 1
        firstProvider = lokaliseProvider
        secondProvider = contextProvider
        dependency = configFactory
    }

    // providerIndex selects which of the two merged factories this instance serves
    override fun get(): Any {
        when (this.providerIndex) {
            0 -> {
                val dispatcherProvider = firstProvider.get() as Providers
                // The WeightHistoryProvider's result is cast to AccountApi, so a provider yielding
                // another type throws ClassCastException here.
                val userRepository = (dependency as WeightHistoryProvider).get() as AccountApi
                val learnRepository = secondProvider.get() as UserDataSource
                return GetLessonTypeUseCase(dispatcherProvider, userRepository, learnRepository)
            }
            else -> {
                // DoubleCheck.lazy wraps the lokalise provider, so it is resolved only when the
                // lazy's get is called below.
                val lokalise = DoubleCheck.lazy(dagger.internal.Providers.asDaggerProvider(firstProvider as javax.inject.Provider<*>))
                val appContext = (this.secondProvider as ContextProvider).get() as Context
                val lokaliseConfig = (dependency as RepositoryProvider).get() as LokaliseConfig
                val localeController = lokalise.get() as LocaleController
                // The locale is applied to the context on every get call, before the controller is
                // returned.
                localeController.applyLocale(
                    appContext,
                    lokaliseConfig.language,
                    lokaliseConfig.region
                )
                return localeController
            }
        }
    }
}

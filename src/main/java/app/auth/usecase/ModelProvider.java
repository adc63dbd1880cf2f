/*
 * Creates a CookingModeNavAction from five sources each time get() is called. One of those sources
 * is an AppStateProvider. Every call here therefore triggers a fresh build inside that provider,
 * so no instance is shared between actions.
 */
package app.auth.usecase;

import app.provider3.Providers;
import data.api.services.AccountApi;
import app.data.repository.WeightHistoryProvider;
import app.usecases.mealplan.Dispatcher;
import app.usecases.mealplan.TagRepo;
import javax.inject.Provider;
import dagger.Lazy;

public final class ModelProvider implements Provider {
    public final WeightHistoryProvider stringsProvider;
    public final TagRepo resolverProvider;
    public final AppStateProvider stateProvider;
    public final Dispatcher mapperProvider;
    public final Lazy<Providers> appProvider;

    public ModelProvider(Lazy<Providers> appProvider, WeightHistoryProvider stringsProvider, AppStateProvider stateProvider, Dispatcher mapperProvider, TagRepo resolverProvider) {
        this.appProvider = appProvider;
        this.stringsProvider = stringsProvider;
        this.stateProvider = stateProvider;
        this.mapperProvider = mapperProvider;
        this.resolverProvider = resolverProvider;
    }

    @Override
    public Object get() {
        // Only appProvider is a Lazy. The other four sources are resolved anew through their own
        // get() on every call.
        return new CookingModeNavAction((Providers) this.appProvider.get(), (AccountApi) this.stringsProvider.get(), (Continuation) this.stateProvider.get(), (CoachFetchContinuation) this.mapperProvider.get(), (IsUserTempUseCase) this.resolverProvider.get());
    }
}

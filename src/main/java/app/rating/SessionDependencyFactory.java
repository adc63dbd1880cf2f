/*
 * Dagger factory that creates a new GetLoginDayRateUsIfNotShownUseCase on each get() call. It
 * queries each of its five providers at that moment, so the use case receives whatever instances
 * those providers hand out then.
 */
package app.rating;

import app.analytics6.AppsFlyerSetup;
import app.injection.presenter.DaysSinceStartUseCase;
import app.preferences.AppPreferences;
import app.provider3.Providers;
import app.usecase.promo.GetUserRateUsConfigUseCase;

public final class SessionDependencyFactory implements dagger.internal.Factory {

    public final javax.inject.Provider<Providers> contextProvider;
    public final javax.inject.Provider<AppPreferences> settingsProvider;
    public final javax.inject.Provider configProvider;
    public final javax.inject.Provider<AppsFlyerSetup> networkProvider;
    public final javax.inject.Provider dataStoreProvider;

    public SessionDependencyFactory(javax.inject.Provider contextProvider, javax.inject.Provider settingsProvider, javax.inject.Provider configProvider,
                                     javax.inject.Provider networkProvider, javax.inject.Provider dataStoreProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.configProvider = configProvider;
        this.networkProvider = networkProvider;
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public final Object get() {
        // The arguments follow the constructor's order: context, preferences, rate-us config,
        // AppsFlyer setup, then the days-since-start use case. The two raw providers are cast, so
        // a wrong type throws ClassCastException here.
        return new GetLoginDayRateUsIfNotShownUseCase(
                contextProvider.get(),
                settingsProvider.get(),
                (GetUserRateUsConfigUseCase) configProvider.get(),
                networkProvider.get(),
                (DaysSinceStartUseCase) dataStoreProvider.get());
    }
}

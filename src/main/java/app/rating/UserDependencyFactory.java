/*
 * Dagger factory that builds a new GetWeightUpdatedTimesRateUsIfNotShownUseCase on each get()
 * call, taking all four constructor arguments from the stored providers at call time.
 */
package app.rating;

import app.analytics6.AppsFlyerSetup;
import app.preferences.AppPreferences;
import app.provider3.Providers;
import app.usecase.promo.GetUserRateUsConfigUseCase;

public final class UserDependencyFactory implements dagger.internal.Factory {

    public final javax.inject.Provider<Providers> contextProvider;
    public final javax.inject.Provider<AppPreferences> settingsProvider;
    public final javax.inject.Provider configProvider;
    public final javax.inject.Provider<AppsFlyerSetup> networkProvider;

    public UserDependencyFactory(javax.inject.Provider contextProvider, javax.inject.Provider settingsProvider, javax.inject.Provider configProvider, javax.inject.Provider networkProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.configProvider = configProvider;
        this.networkProvider = networkProvider;
    }

    @Override
    public final Object get() {
        // The order matches the constructor: context, preferences, rate-us config, AppsFlyer
        // setup. Only configProvider is raw and cast, so a wrong type from it throws
        // ClassCastException here.
        return new GetWeightUpdatedTimesRateUsIfNotShownUseCase(
                contextProvider.get(),
                settingsProvider.get(),
                (GetUserRateUsConfigUseCase) configProvider.get(),
                networkProvider.get());
    }
}

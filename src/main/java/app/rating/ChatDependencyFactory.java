/*
 * Dagger factory that builds a new GetLoginDayPeriodicallyRateUsUseCase on every get() call. Each
 * of its four dependencies is read from its provider at that moment. The casts in get() show which
 * type each field supplies.
 */
package app.rating;

import app.provider3.Providers;
import app.usecase.promo.GetUserRateUsConfigUseCase;
import learn.SwitchProviderFactoryI1;

public final class ChatDependencyFactory implements dagger.internal.Factory {

    public final javax.inject.Provider<Providers> contextProvider;
    public final javax.inject.Provider configProvider;
    public final SwitchProviderFactoryI1 repositoryProvider;
    public final javax.inject.Provider storeProvider;

    public ChatDependencyFactory(javax.inject.Provider contextProvider, javax.inject.Provider configProvider,
                                  SwitchProviderFactoryI1 repositoryProvider, javax.inject.Provider storeProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.repositoryProvider = repositoryProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public final Object get() {
        // The arguments follow the constructor's positional order. A provider that returns another
        // type fails with ClassCastException at the matching cast, before the use case is built.
        return new GetLoginDayPeriodicallyRateUsUseCase(
                contextProvider.get(),
                (GetUserRateUsConfigUseCase) configProvider.get(),
                (GetNumberOfDaysAfterFirstLaunchUseCase) repositoryProvider.get(),
                (GetDaysSinceFirstLaunchOrNullUseCase) storeProvider.get());
    }
}

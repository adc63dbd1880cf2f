package app.rating;

import app.analytics6.AppsFlyerSetup;
import app.injection.presenter.DaysSinceStartUseCase;
import app.mapscore.ContactBook;
import app.preferences.AppPreferences;
import app.provider3.Providers;
import app.usecase.promo.GetUserRateUsConfigUseCase;
import app.usecases.mealplan.Dispatcher;

/**
 * Each get() builds a new use case from five providers, resolving every provider on each call.
 */
public final class SessionDependencyFactory implements js.d_2 {

    public final xs.a_2<Providers> contextProvider;
    public final xs.a_2<AppPreferences> settingsProvider;
    public final ContactBook configProvider;
    public final xs.a_2<AppsFlyerSetup> networkProvider;
    public final Dispatcher dataStoreProvider;

    public SessionDependencyFactory(xs.a_2 contextProvider, xs.a_2 settingsProvider, ContactBook configProvider,
                                     xs.a_2 networkProvider, Dispatcher dataStoreProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.configProvider = configProvider;
        this.networkProvider = networkProvider;
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public final Object get() {
        // The argument order must match the constructor. configProvider and dataStoreProvider
        // results are cast, so a wrong binding throws ClassCastException here.
        return new GetLoginDayRateUsIfNotShownUseCase(
                contextProvider.get(),
                settingsProvider.get(),
                (GetUserRateUsConfigUseCase) configProvider.get(),
                networkProvider.get(),
                (DaysSinceStartUseCase) dataStoreProvider.get());
    }
}

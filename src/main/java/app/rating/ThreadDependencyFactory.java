package app.rating;

import app.analytics6.AppsFlyerSetup;
import app.mapscore.ContactBook;
import app.preferences.AppPreferences;
import app.provider3.Providers;
import app.usecase.promo.GetUserRateUsConfigUseCase;

/**
 * Each get() builds a new use case from four providers and shares no instance between calls.
 */
public final class ThreadDependencyFactory implements js.d_2 {

    public final xs.a_2<Providers> contextProvider;
    public final xs.a_2<AppPreferences> settingsProvider;
    public final ContactBook configProvider;
    public final xs.a_2<AppsFlyerSetup> networkProvider;

    public ThreadDependencyFactory(xs.a_2 contextProvider, xs.a_2 settingsProvider, ContactBook configProvider, xs.a_2 networkProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.configProvider = configProvider;
        this.networkProvider = networkProvider;
    }

    @Override
    public final Object get() {
        // The config result is cast, so a provider of another type throws ClassCastException at
        // this point.
        return new GetTrackTimesRateUsIfNotShownUseCase(
                contextProvider.get(),
                settingsProvider.get(),
                (GetUserRateUsConfigUseCase) configProvider.get(),
                networkProvider.get());
    }
}

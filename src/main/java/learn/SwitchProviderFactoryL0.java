/*
 * Builds, from three providers, either IsLearnTabEnabledUseCase for switchingId 0 or
 * UpdateUserPropertiesUseCase for any other id. Every provider is resolved on each get(), and a
 * new instance is returned.
 */
package learn;

import analytics.AnalyticsRepository;
import analytics.Analytics;
import analytics.usecases.UpdateUserPropertiesUseCase;
import app.analytics6.AppsFlyerSetup;
import app.preferences.AppPreferences;
import app.provider3.Providers;

public final class SwitchProviderFactoryL0 implements dagger.internal.Factory {
    public final int switchingId;
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;

    public SwitchProviderFactoryL0(javax.inject.Provider lazy, javax.inject.Provider lazy2, javax.inject.Provider lazy3, int i) {
        this.switchingId = i;
        this.firstProvider = lazy;
        this.secondProvider = lazy2;
        this.thirdProvider = lazy3;
    }

    @Override
    public final Object get() {
        switch (this.switchingId) {
            // The locals fix the resolution order as first, second, third, while the constructor
            // takes preferences, providers, setup. In both branches the first provider yields
            // Providers.
            case 0: {
                Providers providers = (Providers) this.firstProvider.get();
                AppsFlyerSetup appsFlyerSetup = (AppsFlyerSetup) this.secondProvider.get();
                AppPreferences appPreferences = (AppPreferences) this.thirdProvider.get();
                return new IsLearnTabEnabledUseCase(appPreferences, providers, appsFlyerSetup);
            }
            default:
                // The same three providers must here yield Providers, Analytics and an
                // AnalyticsRepository, so they cannot be shared with case 0.
                return new UpdateUserPropertiesUseCase((Providers) this.firstProvider.get(), (Analytics) this.secondProvider.get(), (AnalyticsRepository) this.thirdProvider.get());
        }
    }
}

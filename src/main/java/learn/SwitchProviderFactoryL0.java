package learn;

import analytics.Analytics;
import analytics.usecases.UpdateUserPropertiesUseCase;
import app.analytics6.AppsFlyerSetup;
import app.preferences.AppPreferences;
import app.provider3.Providers;
import repository.MealPlanRepository;

/**
 * switchingId 0 builds IsLearnTabEnabledUseCase; any other value builds
 * UpdateUserPropertiesUseCase from the same three providers.
 */
public final class SwitchProviderFactoryL0 implements js.d_2 {
    public final int switchingId;
    public final xs.a_2 firstProvider;
    public final xs.a_2 secondProvider;
    public final xs.a_2 thirdProvider;

    public SwitchProviderFactoryL0(xs.a_2 lazy, xs.a_2 lazy2, xs.a_2 lazy3, int i) {
        this.switchingId = i;
        this.firstProvider = lazy;
        this.secondProvider = lazy2;
        this.thirdProvider = lazy3;
    }

    @Override
    public final Object get() {
        switch (this.switchingId) {
            // Resolved first, second, third, but passed as preferences, providers, then the
            // AppsFlyer setup.
            case 0: {
                Providers providers = (Providers) this.firstProvider.get();
                AppsFlyerSetup appsFlyerSetup = (AppsFlyerSetup) this.secondProvider.get();
                AppPreferences appPreferences = (AppPreferences) this.thirdProvider.get();
                return new IsLearnTabEnabledUseCase(appPreferences, providers, appsFlyerSetup);
            }
            default:
                // The same three providers must here yield Providers, Analytics and a
                // MealPlanRepository, so they cannot be shared with case 0.
                return new UpdateUserPropertiesUseCase((Providers) this.firstProvider.get(), (Analytics) this.secondProvider.get(), (MealPlanRepository) this.thirdProvider.get());
        }
    }
}

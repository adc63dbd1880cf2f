package learn;

import app.data.source.UserDataSource;
import app.preferences.AppPreferences;
import app.provider3.Providers;
import lanvanor.onboarding.usecase.IsLanvaNorAiOnboardedUseCase;

/**
 * switchingId 0 builds GetLearnCategoryUseCase; any other value falls to the default branch.
 */
public final class SwitchProviderFactoryY0 implements js.d_2 {
    public final int switchingId;
    public final xs.a_2 firstProvider;
    public final xs.a_2 secondProvider;

    public SwitchProviderFactoryY0(xs.a_2 lazy, xs.a_2 lazy2, int i) {
        this.switchingId = i;
        this.firstProvider = lazy;
        this.secondProvider = lazy2;
    }

    @Override
    public final Object get() {
        switch (this.switchingId) {
            case 0:
                return new GetLearnCategoryUseCase((Providers) this.firstProvider.get(), (UserDataSource) this.secondProvider.get());
            // The first provider is resolved before the second, yet the use case takes them in
            // reverse order.
            default: {
                Providers providers = (Providers) this.firstProvider.get();
                AppPreferences appPreferences = (AppPreferences) this.secondProvider.get();
                return new IsLanvaNorAiOnboardedUseCase(appPreferences, providers);
            }
        }
    }
}

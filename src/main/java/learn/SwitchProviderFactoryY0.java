/*
 * Returns a new GetLearnCategoryUseCase for switchingId 0 and a new IsScanMealAiOnboardedUseCase
 * for any other id, resolving both providers on every get(). The first provider always yields
 * Providers.
 */
package learn;

import app.data.source.UserDataSource;
import app.preferences.AppPreferences;
import app.provider3.Providers;
import scanmeal.onboarding.usecase.IsScanMealAiOnboardedUseCase;

public final class SwitchProviderFactoryY0 implements dagger.internal.Factory {
    public final int switchingId;
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;

    public SwitchProviderFactoryY0(javax.inject.Provider lazy, javax.inject.Provider lazy2, int i) {
        this.switchingId = i;
        this.firstProvider = lazy;
        this.secondProvider = lazy2;
    }

    @Override
    public final Object get() {
        switch (this.switchingId) {
            case 0:
                return new GetLearnCategoryUseCase((Providers) this.firstProvider.get(), (UserDataSource) this.secondProvider.get());
            // The locals resolve firstProvider before secondProvider while the constructor takes
            // AppPreferences first; inlining would reverse the get() order.
            default: {
                Providers providers = (Providers) this.firstProvider.get();
                AppPreferences appPreferences = (AppPreferences) this.secondProvider.get();
                return new IsScanMealAiOnboardedUseCase(appPreferences, providers);
            }
        }
    }
}

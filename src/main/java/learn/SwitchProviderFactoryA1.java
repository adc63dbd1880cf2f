/*
 * Builds GetLearnCategoriesUseCase when switchingId is 0 and SetUserOnboardedInScanMealAiUseCase
 * for any other id. Each get() resolves both held providers again and returns a new instance; this
 * class caches nothing.
 */
package learn;

import app.data.source.UserDataSource;
import app.preferences.AppPreferences;
import app.provider3.Providers;
import scanmeal.onboarding.usecase.SetUserOnboardedInScanMealAiUseCase;

public final class SwitchProviderFactoryA1 implements dagger.internal.Factory {
    public final int switchingId;
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;

    public SwitchProviderFactoryA1(javax.inject.Provider lazy, javax.inject.Provider lazy2, int i) {
        this.switchingId = i;
        this.firstProvider = lazy;
        this.secondProvider = lazy2;
    }

    @Override
    public final Object get() {
        switch (this.switchingId) {
            case 0:
                return new GetLearnCategoriesUseCase((Providers) this.firstProvider.get(), (UserDataSource) this.secondProvider.get());
            // The locals make firstProvider resolve before secondProvider, even though the
            // constructor takes preferences first. Inline arguments would reverse the two get()
            // calls, because Java evaluates arguments left to right.
            default: {
                Providers providers = (Providers) this.firstProvider.get();
                AppPreferences appPreferences = (AppPreferences) this.secondProvider.get();
                return new SetUserOnboardedInScanMealAiUseCase(appPreferences, providers);
            }
        }
    }
}

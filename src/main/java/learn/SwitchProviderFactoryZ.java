/*
 * Builds one of four objects chosen by switchingId, resolving both providers on every get() and
 * returning a new instance. Ids 0 to 2 are explicit, and any other value builds
 * FetchExploreWorkoutsUseCase.
 */
package learn;

import app.data.source.UserDataSource;
import app.domain.usecase.SaveLastLaunchDateUseCase;
import app.preferences.AppPreferences;
import app.provider3.Providers;
import billing.BillingRepository;
import billing.usecases.ConsumeProductUseCase;
import data.api.services.WorkoutApi;
import explore.FetchExploreWorkoutsUseCase;

public final class SwitchProviderFactoryZ implements dagger.internal.Factory {
    public final int switchingId;
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;

    public SwitchProviderFactoryZ(javax.inject.Provider lazy, javax.inject.Provider lazy2, int i) {
        this.switchingId = i;
        this.firstProvider = lazy;
        this.secondProvider = lazy2;
    }

    @Override
    public final Object get() {
        switch (this.switchingId) {
            case 0:
                return new GetCourseUseCase((Providers) this.firstProvider.get(), (UserDataSource) this.secondProvider.get());
            // The locals keep the first-then-second resolution order even though
            // SaveLastLaunchDateUseCase takes AppPreferences first.
            case 1: {
                Providers providers = (Providers) this.firstProvider.get();
                AppPreferences appPreferences = (AppPreferences) this.secondProvider.get();
                return new SaveLastLaunchDateUseCase(appPreferences, providers);
            }
            case 2:
                // Id 2 reverses the slots: the first provider gives BillingRepository and the
                // second gives Providers.
                return new ConsumeProductUseCase((BillingRepository) this.firstProvider.get(), (Providers) this.secondProvider.get());
            default:
                return new FetchExploreWorkoutsUseCase((Providers) this.firstProvider.get(), (WorkoutApi) this.secondProvider.get());
        }
    }
}

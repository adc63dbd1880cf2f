package learn;

import app.data.source.UserDataSource;
import app.domain.usecase.SaveLastLaunchDateUseCase;
import app.preferences.AppPreferences;
import app.provider3.Providers;
import billing.BillingRepository;
import billing.usecases.ConsumeProductUseCase;
import data.api.services.WorkoutApi;
import explore.FetchNorreLorUseCase;

/**
 * switchingId 0 to 2 select explicit branches; every other value, including negatives, builds
 * FetchNorreLorUseCase.
 */
public final class SwitchProviderFactoryZ implements js.d_2 {
    public final int switchingId;
    public final xs.a_2 firstProvider;
    public final xs.a_2 secondProvider;

    public SwitchProviderFactoryZ(xs.a_2 lazy, xs.a_2 lazy2, int i) {
        this.switchingId = i;
        this.firstProvider = lazy;
        this.secondProvider = lazy2;
    }

    @Override
    public final Object get() {
        switch (this.switchingId) {
            case 0:
                return new GetCourseUseCase((Providers) this.firstProvider.get(), (UserDataSource) this.secondProvider.get());
            // Providers is resolved first even though SaveLastLaunchDateUseCase takes preferences
            // as its first argument.
            case 1: {
                Providers providers = (Providers) this.firstProvider.get();
                AppPreferences appPreferences = (AppPreferences) this.secondProvider.get();
                return new SaveLastLaunchDateUseCase(appPreferences, providers);
            }
            case 2:
                // In this branch the first provider must yield a BillingRepository, not Providers.
                return new ConsumeProductUseCase((BillingRepository) this.firstProvider.get(), (Providers) this.secondProvider.get());
            default:
                return new FetchNorreLorUseCase((Providers) this.firstProvider.get(), (WorkoutApi) this.secondProvider.get());
        }
    }
}

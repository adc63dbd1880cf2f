/*
 * Builds GetUserTimeZoneOffsetUseCase for classId 0, or TrackWaterUseCase for any other value, on
 * each get() call. Both draw Providers from the Lazy and take the Provider's result, cast to
 * AccountApi or FoodLogApi to match the branch.
 */
package app.injection.presenter;

import javax.inject.Provider;
import dagger.Lazy;
import app.provider3.Providers;
import data.api.services.AccountApi;
import data.api.services.FoodLogApi;
import app.domain.trackers.TrackWaterUseCase;

public final class PresenterFactoryO implements Provider {
    // Selects which use case get() builds.
    public final int classId;
    public final Lazy enterDepositAmountProvider;
    public final Provider enterRevenueProvider;

    public PresenterFactoryO(Lazy lazy, Provider provider, int classId) {
        this.classId = classId;
        this.enterDepositAmountProvider = lazy;
        this.enterRevenueProvider = provider;
    }

    @Override
    public final Object get() {
        int classId = this.classId;
        Provider provider = this.enterRevenueProvider;
        Lazy lazy = this.enterDepositAmountProvider;
        switch (classId) {
            case 0:
                return new GetUserTimeZoneOffsetUseCase((Providers) lazy.get(), (AccountApi) provider.get());
            default:
                // A provider that yields something other than FoodLogApi fails here with
                // ClassCastException at call time.
                return new TrackWaterUseCase((Providers) lazy.get(), (FoodLogApi) provider.get());
        }
    }
}

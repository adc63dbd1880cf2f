/*
 * Returns a new use case for each get() call: ObserveUserSettingsUseCase when classId is 0, and
 * ObserveTrackedFoodsByMealUseCase for any other value. Both take Providers from the Lazy. The
 * Provider must yield AccountApi in the first case and FoodLogApi in the second.
 */
package app.injection.presenter;

import javax.inject.Provider;
import dagger.Lazy;
import app.provider3.Providers;
import data.api.services.AccountApi;
import data.api.services.FoodLogApi;
import app.domain.trackers.ObserveTrackedFoodsByMealUseCase;

public final class PresenterFactoryG implements Provider {
    // Selects which use case get() builds.
    public final int classId;
    public final Lazy enterDepositAmountProvider;
    public final Provider enterRevenueProvider;

    public PresenterFactoryG(Lazy lazy, Provider provider, int classId) {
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
                return new ObserveUserSettingsUseCase((Providers) lazy.get(), (AccountApi) provider.get());
            default:
                // Every classId other than 0 lands here, so a FoodLogApi provider is required for
                // all of them.
                return new ObserveTrackedFoodsByMealUseCase((Providers) lazy.get(), (FoodLogApi) provider.get());
        }
    }
}

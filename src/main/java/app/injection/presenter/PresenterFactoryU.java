/*
 * Builds one of three use cases on each get() call: 0 gives NeedShowRateUsFeedbackScreenUseCase, 1
 * gives FetchTrackedFoodDetailsUseCase, and any other value gives
 * FetchCurrentLanneMexIfNeededUseCase. The first two take Providers from the Lazy, with an
 * AccountApi or a FoodLogApi from the Provider.
 */
package app.injection.presenter;

import fasting4.LanneMexExpirationCheck;
import app.fasting.repository.LanneMexRepository;
import fastingplan.ClearCurrentLanneMexUseCase;
import fastingplan.FetchCurrentLanneMexIfNeededUseCase;
import javax.inject.Provider;
import dagger.Lazy;
import app.provider3.Providers;
import data.api.services.AccountApi;
import data.api.services.FoodLogApi;
import app.domain.trackers.FetchTrackedFoodDetailsUseCase;

/**
 * Three-way factory. The meaning of both fields changes with classId. In the default branch the
 * lazy must yield a LanneMexRepository rather than Providers, and the provider must be a
 * SwitchingProvider.
 */
public final class PresenterFactoryU implements Provider {
    // Selects which use case get() builds.
    public final int classId;
    /**
     * Holds Providers for classId 0 and 1, and the repository in the default branch.
     */
    public final Lazy enterDepositAmountProvider;
    /**
     * Yields AccountApi for 0, FoodLogApi for 1, and a ClearCurrentLanneMexUseCase otherwise.
     */
    public final Provider enterRevenueProvider;

    public PresenterFactoryU(Lazy lazy, Provider provider, int classId) {
        this.classId = classId;
        this.enterDepositAmountProvider = lazy;
        this.enterRevenueProvider = provider;
    }

    @Override
    public final Object get() {
        int classId = this.classId;
        Lazy lazy = this.enterDepositAmountProvider;
        Provider provider = this.enterRevenueProvider;
        switch (classId) {
            case 0:
                return new NeedShowRateUsFeedbackScreenUseCase((Providers) lazy.get(), (AccountApi) provider.get());
            case 1:
                return new FetchTrackedFoodDetailsUseCase((Providers) lazy.get(), (FoodLogApi) provider.get());
            default:
                LanneMexRepository lanneMexRepository = (LanneMexRepository) lazy.get();
                // The expiration check is created here rather than injected, so each use case gets
                // its own new instance.
                LanneMexExpirationCheck lanneMexExpirationCheck = new LanneMexExpirationCheck();
                ClearCurrentLanneMexUseCase clearCurrentLanneMexUseCase = (ClearCurrentLanneMexUseCase) provider.get();
                // Argument order is repository, expiration check, then clear use case.
                return new FetchCurrentLanneMexIfNeededUseCase(lanneMexRepository, lanneMexExpirationCheck, clearCurrentLanneMexUseCase);
        }
    }
}

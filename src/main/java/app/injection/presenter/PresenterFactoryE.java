/*
 * Creates an observing use case per get() call, selected by classId: 0 gives
 * ObserveUserProfileUseCase, 1 gives ObserveTrackedFoodUseCase, and any other value gives
 * ObserveOneToOneOnboardingUseCase. The Lazy supplies Providers in every branch. The Provider's
 * result is cast to AccountApi, FoodLogApi or SurveyGate according to the branch.
 */
package app.injection.presenter;

import javax.inject.Provider;
import dagger.Lazy;
import onetoone.ObserveOneToOneOnboardingUseCase;
import app.provider3.Providers;
import data.api.services.AccountApi;
import data.api.services.FoodLogApi;
import app.survey.state.SurveyGate;
import app.domain.trackers.ObserveTrackedFoodUseCase;

public final class PresenterFactoryE implements Provider {
    // Selects which use case get() builds.
    public final int classId;
    public final Provider enterRevenueProvider;
    public final Lazy enterDepositAmountProvider;

    public PresenterFactoryE(Lazy lazy, Provider provider, int classId) {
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
                return new ObserveUserProfileUseCase((Providers) lazy.get(), (AccountApi) provider.get());
            case 1:
                return new ObserveTrackedFoodUseCase((Providers) lazy.get(), (FoodLogApi) provider.get());
            default:
                // This constructor takes SurveyGate before Providers, the reverse of the other two
                // branches.
                return new ObserveOneToOneOnboardingUseCase((SurveyGate) provider.get(), (Providers) lazy.get());
        }
    }

    /**
     * Fixes classId at 2, so get() always takes the default branch; note that the provider comes
     * before the lazy in this signature.
     */
    public PresenterFactoryE(javax.inject.Provider factoryProvider, Lazy lazy) {
        this.classId = 2;
        this.enterRevenueProvider = factoryProvider;
        this.enterDepositAmountProvider = lazy;
    }
}

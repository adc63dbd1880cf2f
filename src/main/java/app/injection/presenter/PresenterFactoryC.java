/*
 * Builds one of three use cases on each get(), picked by classId. The Lazy always supplies
 * Providers. The Provider's type follows the branch: AccountApi for 0, FoodLogApi for 1, and
 * SurveyGate for any other value. A mismatched provider fails only when get() runs.
 */
package app.injection.presenter;

import javax.inject.Provider;
import dagger.Lazy;
import onetoone.SetOneToOneOnboardingCompleteUseCase;
import app.provider3.Providers;
import data.api.services.AccountApi;
import data.api.services.FoodLogApi;
import app.survey.state.SurveyGate;
import app.domain.trackers.SearchFoodUseCase;

public final class PresenterFactoryC implements Provider {
    // Selects which use case get() builds.
    public final int classId;
    public final Lazy enterDepositAmountProvider;
    public final Provider enterRevenueProvider;

    public PresenterFactoryC(Lazy lazy, Provider provider, int classId) {
        this.classId = classId;
        this.enterDepositAmountProvider = lazy;
        this.enterRevenueProvider = provider;
    }

    @Override
    public final Object get() {
        switch (this.classId) {
            case 0:
                return new SetUnitSystemUseCase((Providers) this.enterDepositAmountProvider.get(), (AccountApi) this.enterRevenueProvider.get());
            case 1:
                return new SearchFoodUseCase((Providers) this.enterDepositAmountProvider.get(), (FoodLogApi) this.enterRevenueProvider.get());
            default:
                // Both dependencies are fetched first because this constructor takes them in the
                // opposite order: SurveyGate first, then Providers.
                Providers providers = (Providers) this.enterDepositAmountProvider.get();
                SurveyGate surveyGate = (SurveyGate) this.enterRevenueProvider.get();
                return new SetOneToOneOnboardingCompleteUseCase(surveyGate, providers);
        }
    }
}

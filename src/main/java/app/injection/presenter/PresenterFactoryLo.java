package app.injection.presenter;

import javax.inject.Provider;
import dagger.Lazy;
import app.provider3.Providers;
import riskuser.IsRiskUserUseCase;
import data.api.services.AccountApi;

/**
 * The provider is typed Provider here, so both branches need no cast on it. Only
 * classId 0 yields GetUserUseCase; every other value yields IsRiskUserUseCase.
 */
public final class PresenterFactoryLo implements Provider {
    // Selects which use case get() builds.
    public final int classId;
    public final Lazy enterDepositAmountProvider;
    public final Provider enterRevenueProvider;

    public PresenterFactoryLo(Lazy lazy, Provider weightHistoryProvider, int classId) {
        this.classId = classId;
        this.enterDepositAmountProvider = lazy;
        this.enterRevenueProvider = weightHistoryProvider;
    }

    @Override
    public final Object get() {
        int classId = this.classId;
        Provider weightHistoryProvider = this.enterRevenueProvider;
        Lazy lazy = this.enterDepositAmountProvider;
        switch (classId) {
            case 0:
                return new GetUserUseCase((Providers) lazy.get(), (AccountApi) weightHistoryProvider.get());
            default:
                return new IsRiskUserUseCase((Providers) lazy.get(), (AccountApi) weightHistoryProvider.get());
        }
    }
}

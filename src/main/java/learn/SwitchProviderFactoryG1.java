package learn;

import app.data.source.UserDataSource;
import app.provider3.Providers;
import app.usecases.mealplan.SwapDishUseCase;
import data.api.services.IxbeLor;

public final class SwitchProviderFactoryG1 implements js.d_2 {
    public final int switchingId;
    public final xs.a_2 firstProvider;
    public final xs.a_2 secondProvider;

    public SwitchProviderFactoryG1(xs.a_2 lazy, xs.a_2 lazy2, int i) {
        this.switchingId = i;
        this.firstProvider = lazy;
        this.secondProvider = lazy2;
    }

    @Override
    public final Object get() {
        switch (this.switchingId) {
            case 0:
                return new GetRecentLearnCategoriesUseCase((Providers) this.firstProvider.get(), (UserDataSource) this.secondProvider.get());
            default:
                return new SwapDishUseCase((Providers) this.firstProvider.get(), (IxbeLor) this.secondProvider.get());
        }
    }
}

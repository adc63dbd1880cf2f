/*
 * Returns a new GetRecentLearnCategoriesUseCase for switchingId 0 and a new SwapDishUseCase for
 * every other id, resolving both providers again on each get().
 */
package learn;

import app.domain.repository.MealPlanRepository;
import app.data.source.UserDataSource;
import app.provider3.Providers;
import app.usecases.mealplan.SwapDishUseCase;

public final class SwitchProviderFactoryG1 implements dagger.internal.Factory {
    public final int switchingId;
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;

    public SwitchProviderFactoryG1(javax.inject.Provider lazy, javax.inject.Provider lazy2, int i) {
        this.switchingId = i;
        this.firstProvider = lazy;
        this.secondProvider = lazy2;
    }

    @Override
    public final Object get() {
        switch (this.switchingId) {
            case 0:
                return new GetRecentLearnCategoriesUseCase((Providers) this.firstProvider.get(), (UserDataSource) this.secondProvider.get());
            // Both branches take Providers from the first provider. Only the second provider's
            // type differs: UserDataSource for id 0 and MealPlanRepository otherwise.
            default:
                return new SwapDishUseCase((Providers) this.firstProvider.get(), (MealPlanRepository) this.secondProvider.get());
        }
    }
}

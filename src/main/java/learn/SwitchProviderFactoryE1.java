/*
 * Builds one of three objects chosen by switchingId. Ids 0 and 1 take Providers from the first
 * provider plus a UserDataSource or a MealPlanRepository from the second, and any other id builds
 * MealPlanProcessesUseCase. Each get() resolves the providers again and returns a new instance.
 */
package learn;

import app.domain.repository.MealPlanRepository;
import app.api.core.RequestHandler;
import app.data.source.UserDataSource;
import app.provider3.Providers;
import app.usecases.mealplan.AskToRecalculateMealPlanUseCase;
import mealplan.MealPlanProcessesUseCase;

public final class SwitchProviderFactoryE1 implements dagger.internal.Factory {
    public final int switchingId;
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;

    public SwitchProviderFactoryE1(javax.inject.Provider lazy, javax.inject.Provider lazy2, int i) {
        this.switchingId = i;
        this.firstProvider = lazy;
        this.secondProvider = lazy2;
    }

    @Override
    public final Object get() {
        switch (this.switchingId) {
            case 0:
                return new GetPopularLearnCategoriesUseCase((Providers) this.firstProvider.get(), (UserDataSource) this.secondProvider.get());
            case 1:
                return new AskToRecalculateMealPlanUseCase((Providers) this.firstProvider.get(), (MealPlanRepository) this.secondProvider.get());
            // The default reverses the slots: firstProvider must yield a RequestHandler and
            // secondProvider must yield the Providers.
            default:
                return new MealPlanProcessesUseCase((RequestHandler) this.firstProvider.get(), (Providers) this.secondProvider.get());
        }
    }
}

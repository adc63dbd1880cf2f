/*
 * Builds one of three use cases by switchingId, each from Providers out of the first provider and
 * a data source out of the second. Id 0 uses UserDataSource, while id 1 and any other id use
 * MealPlanRepository. Every get() resolves both providers again and returns a new instance.
 */
package learn;

import app.domain.repository.MealPlanRepository;
import app.data.source.UserDataSource;
import app.provider3.Providers;
import app.usecase.mealplan.FetchIngredientsUseCase;
import app.usecases.mealplan.GetWeekMealPlanUseCase;
import data.api.services.MealPlanApi;

public final class SwitchProviderFactoryI implements dagger.internal.Factory {
    public final int switchingId;
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;

    public SwitchProviderFactoryI(javax.inject.Provider lazy, javax.inject.Provider lazy2, int i) {
        this.switchingId = i;
        this.firstProvider = lazy;
        this.secondProvider = lazy2;
    }

    @Override
    public final Object get() {
        switch (this.switchingId) {
            case 0:
                return new DeleteOpenItemsFromSearchHistoryUseCase((Providers) this.firstProvider.get(), (UserDataSource) this.secondProvider.get());
            case 1:
                return new GetWeekMealPlanUseCase((Providers) this.firstProvider.get(), (MealPlanRepository) this.secondProvider.get());
            // Id 1 and the default accept the same provider pair, so one wiring can serve both;
            // only the constructed class differs.
            default:
                return new FetchIngredientsUseCase((Providers) this.firstProvider.get(), (MealPlanRepository) this.secondProvider.get());
        }
    }
}

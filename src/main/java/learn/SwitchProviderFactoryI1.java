/*
 * Picks one of four use cases by switchingId, resolving both providers on every get() and
 * returning a new object each time. The first provider yields Providers in every branch. The
 * second must give UserDataSource, MealPlanRepository, AppPreferences or MealPlanApi depending on
 * the id, and any id above 2 or below 0 takes the MealPlanApi branch.
 */
package learn;

import app.domain.repository.MealPlanRepository;
import app.data.source.UserDataSource;
import app.preferences.AppPreferences;
import app.provider3.Providers;
import app.rating.GetNumberOfDaysAfterFirstLaunchUseCase;
import app.usecases.mealplan.FetchCustomRecipesMealsUseCase;
import app.workouts.FetchEatingGroupsUseCase;
import data.api.services.MealPlanApi;

public final class SwitchProviderFactoryI1 implements dagger.internal.Factory {
    public final int switchingId;
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;

    public SwitchProviderFactoryI1(javax.inject.Provider lazy, javax.inject.Provider lazy2, int i) {
        this.switchingId = i;
        this.firstProvider = lazy;
        this.secondProvider = lazy2;
    }

    @Override
    public final Object get() {
        switch (this.switchingId) {
            case 0:
                return new ObserveLearnArticlesUseCase((Providers) this.firstProvider.get(), (UserDataSource) this.secondProvider.get());
            case 1:
                return new FetchCustomRecipesMealsUseCase((Providers) this.firstProvider.get(), (MealPlanRepository) this.secondProvider.get());
            // The locals resolve firstProvider before secondProvider even though the constructor
            // takes AppPreferences first.
            case 2: {
                Providers providers = (Providers) this.firstProvider.get();
                AppPreferences appPreferences = (AppPreferences) this.secondProvider.get();
                return new GetNumberOfDaysAfterFirstLaunchUseCase(appPreferences, providers);
            }
            default:
                return new FetchEatingGroupsUseCase((Providers) this.firstProvider.get(), (MealPlanApi) this.secondProvider.get());
        }
    }
}

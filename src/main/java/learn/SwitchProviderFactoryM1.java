/*
 * Builds one of four use cases by switchingId, each taking Providers from the first provider and a
 * data source from the second. The second gives UserDataSource for id 0, MealPlanRepository for
 * ids 1 and 2, and WorkoutApi for every other id. Each get() resolves both providers again and
 * returns a new object.
 */
package learn;

import app.domain.repository.MealPlanRepository;
import app.data.source.UserDataSource;
import app.mealplan.usecase.SwapSearchUseCase;
import app.provider3.Providers;
import app.usecases.mealplan.HasMealsOnDatesUseCase;
import app.workouts.FetchWorkoutDetailsUseCase;
import data.api.services.MealPlanApi;
import data.api.services.WorkoutApi;

public final class SwitchProviderFactoryM1 implements dagger.internal.Factory {
    public final int switchingId;
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;

    public SwitchProviderFactoryM1(javax.inject.Provider lazy, javax.inject.Provider lazy2, int i) {
        this.switchingId = i;
        this.firstProvider = lazy;
        this.secondProvider = lazy2;
    }

    @Override
    public final Object get() {
        switch (this.switchingId) {
            case 0:
                return new ObserveLearnLessonsUseCase((Providers) this.firstProvider.get(), (UserDataSource) this.secondProvider.get());
            case 1:
                return new HasMealsOnDatesUseCase((Providers) this.firstProvider.get(), (MealPlanRepository) this.secondProvider.get());
            // Ids 1 and 2 cast the second provider to the same MealPlanRepository type, so one
            // provider pair can back either.
            case 2:
                return new SwapSearchUseCase((Providers) this.firstProvider.get(), (MealPlanRepository) this.secondProvider.get());
            default:
                return new FetchWorkoutDetailsUseCase((Providers) this.firstProvider.get(), (WorkoutApi) this.secondProvider.get());
        }
    }
}

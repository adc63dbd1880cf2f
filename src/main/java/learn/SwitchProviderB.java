/*
 * Builds one of five objects on each get(), chosen by caseId, from two Lazy dependencies whose
 * expected types change with the case. Ids 0 to 3 give ObserveLearnTopicsUseCase, GetMealsUseCase,
 * FetchCustomRecipeDetailUseCase and IsUserAnonymousOrTempUseCase. Any other id, such as 4 or 7,
 * gives WorkoutCountUseCase.
 */
package learn;

import app.domain.repository.MealPlanRepository;
import app.data.source.UserDataSource;
import app.provider3.Providers;
import app.settings3.AppSettings;
import app.mealplan.custom.FetchCustomRecipeDetailUseCase;
import app.usecases.mealplan.GetMealsUseCase;
import app.auth.usecase.IsUserAnonymousOrTempUseCase;
import app.workouts.WorkoutCountUseCase;
import data.api.services.WorkoutApi;
import dagger.Lazy;
import javax.inject.Provider;

public final class SwitchProviderB implements Provider {
    public final Lazy firstDep;
    public final Lazy secondDep;
    // Selects which use case get() builds.
    public final int caseId;

    @Override
    public final Object get() {
        switch (this.caseId) {
            case 0: {
                return new ObserveLearnTopicsUseCase((Providers) this.firstDep.get(), (UserDataSource) this.secondDep.get());
            }
            // Cases 1 and 2 expect the same pair, Providers and MealPlanRepository, so one pair of
            // Lazies can back either case and only caseId tells them apart.
            case 1: {
                final Providers providers = (Providers) this.firstDep.get();
                final MealPlanRepository mealPlanRepository = (MealPlanRepository) this.secondDep.get();
                return new GetMealsUseCase(providers, mealPlanRepository);
            }
            case 2: {
                final Providers providers = (Providers) this.firstDep.get();
                final MealPlanRepository mealPlanRepository = (MealPlanRepository) this.secondDep.get();
                return new FetchCustomRecipeDetailUseCase(providers, mealPlanRepository);
            }
            case 3: {
                // Only case 3 swaps the roles: firstDep must hold AppSettings and secondDep must
                // hold Providers, or the casts throw ClassCastException.
                final AppSettings appSettings = (AppSettings) this.firstDep.get();
                return new IsUserAnonymousOrTempUseCase(appSettings, (Providers) this.secondDep.get());
            }
        }
        // The default branch expects secondDep to hold a WorkoutApi.
        final Providers providers = (Providers) this.firstDep.get();
        final WorkoutApi workoutApi = (WorkoutApi) this.secondDep.get();
        return new WorkoutCountUseCase(providers, workoutApi);
    }

    public SwitchProviderB(Lazy firstDep, Lazy secondDep, int caseId) {
        this.firstDep = firstDep;
        this.secondDep = secondDep;
        this.caseId = caseId;
    }
}

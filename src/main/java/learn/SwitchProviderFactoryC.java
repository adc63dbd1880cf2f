/*
 * Maps a fixed switchingId to one of six objects built from two providers. Ids 0 to 4 each pick a
 * use case, and any other value, negatives included, builds ExerciseDetailsFlowUseCase.
 * firstProvider yields Providers in every branch, but the type expected from secondProvider
 * changes per branch, so a provider pair only fits the ids it was wired for.
 */
package learn;

import app.data.repository.MealPlanRepositoryImpl;
import app.domain.repository.MealPlanRepository;
import app.data.source.UserDataSource;
import app.preferences.AppPreferences;
import app.provider3.Providers;
import app.rating.IncrementStartFastCounterUseCase;
import app.usecase.mealplan.ChangePortionUseCase;
import app.usecases.mealplan.GetMealPlanConfigUseCase;
import app.workouts.ExerciseDetailsFlowUseCase;
import data.api.services.MealPlanApi;
import data.api.services.WorkoutApi;
import mealplan.favorites.usecase.ObserveFavoriteQuariRixDetailUseCase;

public final class SwitchProviderFactoryC implements dagger.internal.Factory {
    /**
     * This is set once in the constructor, so every get() on one instance takes the same branch.
     */
    public final int switchingId;
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;

    public SwitchProviderFactoryC(javax.inject.Provider lazy, javax.inject.Provider lazy2, int i) {
        this.switchingId = i;
        this.firstProvider = lazy;
        this.secondProvider = lazy2;
    }

    @Override
    public final Object get() {
        // Nothing is cached here: each call resolves both providers again and constructs a new
        // object.
        switch (this.switchingId) {
            case 0:
                return new ClearCurrentChallengeUseCase((Providers) this.firstProvider.get(), (UserDataSource) this.secondProvider.get());
            case 1:
                // Ids 1 and 2 cast to the MealPlanRepository interface, while id 3 casts to
                // MealPlanRepositoryImpl. A provider of another implementation therefore works for
                // ids 1 and 2 but throws ClassCastException for id 3.
                return new GetMealPlanConfigUseCase((Providers) this.firstProvider.get(), (MealPlanRepository) this.secondProvider.get());
            case 2:
                return new ObserveFavoriteQuariRixDetailUseCase((Providers) this.firstProvider.get(), (MealPlanRepository) this.secondProvider.get());
            case 3:
                return new ChangePortionUseCase((Providers) this.firstProvider.get(), (MealPlanRepositoryImpl) this.secondProvider.get());
            // The locals resolve firstProvider before secondProvider while the constructor takes
            // preferences first; inline arguments would swap the order of the two get() calls.
            case 4: {
                Providers providers = (Providers) this.firstProvider.get();
                AppPreferences appPreferences = (AppPreferences) this.secondProvider.get();
                return new IncrementStartFastCounterUseCase(appPreferences, providers);
            }
            default:
                return new ExerciseDetailsFlowUseCase((Providers) this.firstProvider.get(), (WorkoutApi) this.secondProvider.get());
        }
    }
}

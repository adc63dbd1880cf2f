/*
 * Constructs one of seven objects selected by switchingId; ids 0 to 5 are explicit and any other
 * value reaches PreferencesScopeUseCase. The first provider supplies Providers in every branch
 * except the default, and the type expected from the second provider varies with the id, so a
 * provider pair fits only the ids it was built for. Each get() resolves the providers again and
 * returns a new instance.
 */
package learn;

import app.data.source.UserDataSource;
import app.mealplan.usecase.SwapRecipeUseCase;
import app.preferences.AppPreferences;
import app.provider3.Providers;
import app.rating2.IncrementEndFastCounterUseCase;
import app.rating.GetDaysSinceFirstLaunchOrNullUseCase;
import app.usecases.mealplan.FetchFavoriteMealsUseCase;
import app.workouts.FetchExerciseDetailsUseCase;
import data.api.services.MealPlanApi;
import data.api.services.WorkoutApi;
import preferences.scope.PreferencesScopeUseCase;

public final class SwitchProviderFactoryK1 implements dagger.internal.Factory {
    public final int switchingId;
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;

    public SwitchProviderFactoryK1(javax.inject.Provider lazy, javax.inject.Provider lazy2, int i) {
        this.switchingId = i;
        this.firstProvider = lazy;
        this.secondProvider = lazy2;
    }

    @Override
    public final Object get() {
        switch (this.switchingId) {
            case 0:
                return new ObserveLearnCategoriesUseCase((Providers) this.firstProvider.get(), (UserDataSource) this.secondProvider.get());
            case 1:
                // Ids 1 and 2 both take a MealPlanApi from the second provider, so the same
                // provider pair can back either one.
                return new FetchFavoriteMealsUseCase((Providers) this.firstProvider.get(), (MealPlanApi) this.secondProvider.get());
            case 2:
                return new SwapRecipeUseCase((Providers) this.firstProvider.get(), (MealPlanApi) this.secondProvider.get());
            // Ids 3 and 4 use locals to resolve firstProvider before secondProvider, although both
            // constructors take the preferences first; inline arguments would call the two get()
            // methods in the other order.
            case 3: {
                Providers providers = (Providers) this.firstProvider.get();
                AppPreferences appPreferences = (AppPreferences) this.secondProvider.get();
                return new IncrementEndFastCounterUseCase(appPreferences, providers);
            }
            case 4: {
                Providers providers = (Providers) this.firstProvider.get();
                AppPreferences appPreferences = (AppPreferences) this.secondProvider.get();
                return new GetDaysSinceFirstLaunchOrNullUseCase(appPreferences, providers);
            }
            // Id 5 expects a WorkoutApi, not the MealPlanApi used by ids 1 and 2.
            case 5:
                return new FetchExerciseDetailsUseCase((Providers) this.firstProvider.get(), (WorkoutApi) this.secondProvider.get());
            default:
                // Preferences come from the first provider here, and the second must yield an
                // kotlinx.coroutines.CoroutineScope.
                return new PreferencesScopeUseCase((AppPreferences) this.firstProvider.get(), (kotlinx.coroutines.CoroutineScope) this.secondProvider.get());
        }
    }
}

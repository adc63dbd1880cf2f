/*
 * Builds one of five use cases on each get(), chosen by caseId, with firstDep always read as
 * Providers and secondDep cast per case. Ids 0 to 3 give DiscoverLearnUseCase,
 * GetMealPlanRangeUseCase, IncrementRecipeScreenShowCounterUseCase and ResetRatingStateUseCase.
 * Any other id, for example 5, gives ClearNewAchievementsUseCase.
 */
package learn;

import app.domain.repository.MealPlanRepository;
import app.data.source.UserDataSource;
import app.preferences.AppPreferences;
import app.provider3.Providers;
import app.rating.ResetRatingStateUseCase;
import app.usecase.mealplan.IncrementRecipeScreenShowCounterUseCase;
import app.usecases.mealplan.GetMealPlanRangeUseCase;
import achievements.usecases.ClearNewAchievementsUseCase;
import dagger.Lazy;
import javax.inject.Provider;
import remote.RemoteDataSource;

public final class SwitchProviderE implements Provider {
    public final Lazy firstDep;
    public final Lazy secondDep;
    // Selects which use case get() builds.
    public final int caseId;

    @Override
    public final Object get() {
        switch (this.caseId) {
            case 0: {
                return new DiscoverLearnUseCase((Providers) this.firstDep.get(),
                        (UserDataSource) this.secondDep.get());
            }
            case 1: {
                return new GetMealPlanRangeUseCase((Providers) this.firstDep.get(), (MealPlanRepository) this.secondDep.get());
            }
            case 2: {
                // Cases 2 and 3 both expect AppPreferences in secondDep and take Providers as
                // their last argument. The local reads firstDep first, so the two Lazies resolve
                // in the same order as in the other cases.
                final Providers providers = (Providers) this.firstDep.get();
                return new IncrementRecipeScreenShowCounterUseCase((AppPreferences) this.secondDep.get(),
                        providers);
            }
            case 3: {
                final Providers providers = (Providers) this.firstDep.get();
                return new ResetRatingStateUseCase((AppPreferences) this.secondDep.get(),
                        providers);
            }
        }
        return new ClearNewAchievementsUseCase((Providers) this.firstDep.get(),
                (RemoteDataSource) this.secondDep.get());
    }

    /**
     * Any int is accepted for n, and ids outside 0 to 3 select the default branch.
     */
    public SwitchProviderE(Lazy lazy, Lazy lazy2, int n) {
        this.caseId = n;
        this.firstDep = lazy;
        this.secondDep = lazy2;
    }
}

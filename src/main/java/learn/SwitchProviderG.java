/*
 * Builds one of five use cases on each get(), chosen by caseId, with firstDep always read as
 * Providers and secondDep cast to what that case needs. Ids 0 to 3 give
 * FetchLearnChallengesUseCase, ObserveMealPlanSummaryUseCase, IsRecipeScreenSuppressedUseCase and
 * MarkProfileGuidanceShownUseCase. Any other id, such as 4, gives SetShowNewAchievementsUseCase.
 */
package learn;

import app.domain.repository.MealPlanRepository;
import app.preferences.AppPreferences;
import app.provider3.Providers;
import app.injection.presenter.MarkProfileGuidanceShownUseCase;
import app.usecase.mealplan.IsRecipeScreenSuppressedUseCase;
import app.usecases.mealplan.ObserveMealPlanSummaryUseCase;
import achievements.usecases.SetShowNewAchievementsUseCase;
import app.data.source.UserDataSource;
import dagger.Lazy;
import javax.inject.Provider;
import remote.RemoteDataSource;

public final class SwitchProviderG implements Provider {
    public final Lazy secondDep;
    public final Lazy firstDep;
    // Selects which use case get() builds.
    public final int caseId;

    @Override
    public final Object get() {
        switch (this.caseId) {
            case 0: {
                return new FetchLearnChallengesUseCase((Providers) this.firstDep.get(), (UserDataSource) this.secondDep.get());
            }
            case 1: {
                return new ObserveMealPlanSummaryUseCase((Providers) this.firstDep.get(), (MealPlanRepository) this.secondDep.get());
            }
            case 2: {
                // Cases 2 and 3 take AppPreferences first and Providers second. Storing Providers
                // in a local keeps firstDep read before secondDep, as in every other branch.
                final Providers providers = (Providers) this.firstDep.get();
                return new IsRecipeScreenSuppressedUseCase((AppPreferences) this.secondDep.get(), providers);
            }
            case 3: {
                final Providers providers = (Providers) this.firstDep.get();
                return new MarkProfileGuidanceShownUseCase((AppPreferences) this.secondDep.get(), providers);
            }
        }
        return new SetShowNewAchievementsUseCase((Providers) this.firstDep.get(), (RemoteDataSource) this.secondDep.get());
    }

    /**
     * Any int is accepted for n, and values outside 0 to 3 reach the default branch.
     */
    public SwitchProviderG(Lazy lazy, Lazy lazy2, int n) {
        this.caseId = n;
        this.firstDep = lazy;
        this.secondDep = lazy2;
    }
}

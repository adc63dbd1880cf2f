/*
 * Chooses among seven constructions by switchingId; ids 0 to 5 are explicit and any other value
 * builds WorkoutDetailsFlowUseCase. Most branches take Providers from the first provider, but ids
 * 2 and 5 give the providers other roles, so each provider pair is tied to the id it was created
 * with. Each get() resolves the providers anew and returns a new object.
 */
package learn;

import app.binding.StartFastingUseCase;
import app.data.source.UserDataSource;
import app.preferences.AppPreferences;
import app.provider3.Providers;
import app.rating.IncrementTrackCounterUseCase;
import app.usecase.mealplan.FetchRecipeDetailUseCase;
import app.workouts.WorkoutDetailsFlowUseCase;
import articles.sync.ArticleFetcher;
import articles.sync.ArticleSyncSource;
import component.factory.FastingCurrentRepository;
import app.data.repository.MealPlanRepositoryImpl;
import data.api.services.WorkoutApi;
import feature.availability.repository.FeaturesAvailabilityRepositoryImpl;
import riskuser.ResetRiskUserSettingsUseCase;

public final class SwitchProviderFactoryF implements dagger.internal.Factory {
    /**
     * Fixed at construction, so repeated get() calls on one instance always take the same branch.
     */
    public final int switchingId;
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;

    public SwitchProviderFactoryF(javax.inject.Provider lazy, javax.inject.Provider lazy2, int i) {
        this.switchingId = i;
        this.firstProvider = lazy;
        this.secondProvider = lazy2;
    }

    @Override
    public final Object get() {
        switch (this.switchingId) {
            case 0:
                return new CompleteLessonUseCase((Providers) this.firstProvider.get(), (UserDataSource) this.secondProvider.get());
            case 1:
                return new StartFastingUseCase((Providers) this.firstProvider.get(), (FastingCurrentRepository) this.secondProvider.get());
            case 2:
                // Id 2 uses neither slot for Providers: firstProvider must give an ArticleFetcher
                // and secondProvider an ArticleSyncSource.
                return new FeaturesAvailabilityRepositoryImpl((ArticleFetcher) this.firstProvider.get(), (ArticleSyncSource) this.secondProvider.get());
            case 3:
                return new FetchRecipeDetailUseCase((Providers) this.firstProvider.get(), (MealPlanRepositoryImpl) this.secondProvider.get());
            // The locals resolve firstProvider before secondProvider although the constructor
            // takes AppPreferences first. Inline arguments would reverse the two get() calls.
            case 4: {
                Providers providers = (Providers) this.firstProvider.get();
                AppPreferences appPreferences = (AppPreferences) this.secondProvider.get();
                return new IncrementTrackCounterUseCase(appPreferences, providers);
            }
            case 5:
                // Id 5 swaps the usual roles, taking AppPreferences from the first provider and
                // Providers from the second. It passes them in that same order, so no locals are
                // needed to keep resolution first-then-second.
                return new ResetRiskUserSettingsUseCase((AppPreferences) this.firstProvider.get(), (Providers) this.secondProvider.get());
            default:
                return new WorkoutDetailsFlowUseCase((Providers) this.firstProvider.get(), (WorkoutApi) this.secondProvider.get());
        }
    }
}

/*
 * Builds one of five objects by switchingId, resolving both providers on every get() and returning
 * a new instance. The first provider yields Providers in every branch, while the type expected
 * from the second changes with the id, and ids outside 0 to 3 build FetchAchievementsUseCase.
 */
package learn;

import app.data.repository.MealPlanRepositoryImpl;
import app.domain.repository.MealPlanRepository;
import achievements.usecases.FetchAchievementsUseCase;
import app.data.source.UserDataSource;
import app.preferences.AppPreferences;
import app.provider3.Providers;
import app.rating.IsRateUsShownUseCase;
import app.usecase.mealplan.FetchCourseStatusUseCase;
import app.usecases.mealplan.ObserveRecipesUseCase;
import remote.RemoteDataSource;

public final class SwitchProviderFactoryN implements dagger.internal.Factory {
    public final int switchingId;
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;

    public SwitchProviderFactoryN(javax.inject.Provider lazy, javax.inject.Provider lazy2, int i) {
        this.switchingId = i;
        this.firstProvider = lazy;
        this.secondProvider = lazy2;
    }

    @Override
    public final Object get() {
        switch (this.switchingId) {
            case 0:
                return new FetchLessonsByCourseUseCase((Providers) this.firstProvider.get(), (UserDataSource) this.secondProvider.get());
            case 1:
                // Id 1 casts to the MealPlanRepository interface and id 2 to
                // MealPlanRepositoryImpl, so only a MealPlanRepositoryImpl instance serves both
                // ids.
                return new ObserveRecipesUseCase((Providers) this.firstProvider.get(), (MealPlanRepository) this.secondProvider.get());
            case 2:
                return new FetchCourseStatusUseCase((Providers) this.firstProvider.get(), (MealPlanRepositoryImpl) this.secondProvider.get());
            // The locals resolve firstProvider before secondProvider even though
            // IsRateUsShownUseCase takes AppPreferences first.
            case 3: {
                Providers providers = (Providers) this.firstProvider.get();
                AppPreferences appPreferences = (AppPreferences) this.secondProvider.get();
                return new IsRateUsShownUseCase(appPreferences, providers);
            }
            // Any id other than 0 to 3 lands here, and the second provider must then yield a
            // remote.RemoteDataSource.
            default:
                return new FetchAchievementsUseCase((Providers) this.firstProvider.get(), (RemoteDataSource) this.secondProvider.get());
        }
    }
}

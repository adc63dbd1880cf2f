/*
 * Builds one of three use cases on each get(), chosen by caseId, always from firstDep as Providers
 * and secondDep cast to the type that case needs. Id 0 gives FetchLearnArticlesUseCase with a
 * UserDataSource, and id 1 gives ObserveFavoriteMealsUseCase with a MealPlanRepository. Any other
 * id, such as 2, gives FetchProfileRecentAchievementsUseCase with a RemoteDataSource.
 */
package learn;

import app.domain.repository.MealPlanRepository;
import app.data.source.UserDataSource;
import app.provider3.Providers;
import app.usecases.mealplan.ObserveFavoriteMealsUseCase;
import achievements.usecases.FetchProfileRecentAchievementsUseCase;
import dagger.Lazy;
import javax.inject.Provider;
import remote.RemoteDataSource;

public final class SwitchProviderC implements Provider {
    public final Lazy firstDep;
    public final Lazy secondDep;
    // Selects which use case get() builds.
    public final int caseId;

    @Override
    public final Object get() {
        // A new object is returned on every call, and this class caches nothing.
        switch (this.caseId) {
            case 0: {
                return new FetchLearnArticlesUseCase((Providers) this.firstDep.get(), (UserDataSource) this.secondDep.get());
            }
            case 1: {
                return new ObserveFavoriteMealsUseCase((Providers) this.firstDep.get(), (MealPlanRepository) this.secondDep.get());
            }
        }
        return new FetchProfileRecentAchievementsUseCase((Providers) this.firstDep.get(), (RemoteDataSource) this.secondDep.get());
    }

    public SwitchProviderC(Lazy firstDep, Lazy secondDep, int caseId) {
        this.firstDep = firstDep;
        this.secondDep = secondDep;
        this.caseId = caseId;
    }
}

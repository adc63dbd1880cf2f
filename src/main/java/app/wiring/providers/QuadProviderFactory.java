/*
 * Builds one of four objects according to kind, making a new one on each get. Each is built from a
 * Providers object from the first Lazy and one dependency from the second Lazy. Kind 0 gives a
 * LessonViewModel with a ProfileApi, 1 a FetchLearnCoursesUseCase with a UserDataSource, and 2 an
 * IsRecipeScreenShowedUseCase with AppPreferences. Any other value gives a
 * GetShowRecentAchievementsAnimationUseCase with a RemoteDataSource. The second source must hold
 * the type that matches kind.
 */
package app.wiring.providers;

import app.data.source.UserDataSource;
import app.preferences.AppPreferences;
import app.provider3.Providers;
import app.usecase.mealplan.IsRecipeScreenShowedUseCase;
import achievements.usecases.GetShowRecentAchievementsAnimationUseCase;
import data.api.services.ProfileApi;
import javax.inject.Provider;
import learn.FetchLearnCoursesUseCase;
import remote.RemoteDataSource;
import dagger.Lazy;

public final class QuadProviderFactory implements Provider {
    public final int kind;
    public final Lazy firstSource;
    public final Lazy secondSource;

    /**
     * Here kind comes last in the constructor, unlike the pair providers.
     */
    public QuadProviderFactory(Lazy firstSource, Lazy secondSource, int kind) {
        this.kind = kind;
        this.firstSource = firstSource;
        this.secondSource = secondSource;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                Providers providers = (Providers) this.firstSource.get();
                ProfileApi profileApi = (ProfileApi) this.secondSource.get();
                return new LessonViewModel(providers, profileApi);
            }
            case 1: {
                Providers providers = (Providers) this.firstSource.get();
                UserDataSource userDataSource = (UserDataSource) this.secondSource.get();
                return new FetchLearnCoursesUseCase(providers, userDataSource);
            }
            case 2: {
                Providers providers = (Providers) this.firstSource.get();
                AppPreferences appPreferences = (AppPreferences) this.secondSource.get();
                // This constructor takes the preferences before the Providers, the reverse of the
                // other branches.
                return new IsRecipeScreenShowedUseCase(appPreferences, providers);
            }
            // Kinds 3 and up, and negative values, all fall through to this branch.
            default: {
                Providers providers = (Providers) this.firstSource.get();
                RemoteDataSource remoteDataSource = (RemoteDataSource) this.secondSource.get();
                return new GetShowRecentAchievementsAnimationUseCase(providers, remoteDataSource);
            }
        }
    }
}

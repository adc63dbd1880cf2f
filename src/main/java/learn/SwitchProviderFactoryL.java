/*
 * Chooses one of seven constructions by switchingId; ids 0 to 5 are explicit and anything else
 * builds DeleteNewAchievementUseCase. Each get() resolves the two providers at that moment and
 * returns a new object. The first provider yields Providers in every branch except id 5, which
 * builds ConversationRepositoryImpl from a local and a remote conversation source.
 */
package learn;

import data.api.services.UniwellApi;
import app.data.repository.MealPlanRepositoryImpl;
import app.domain.repository.MealPlanRepository;
import achievements.usecases.DeleteNewAchievementUseCase;
import app.data.source.UserDataSource;
import app.preferences.AppPreferences;
import app.provider3.Providers;
import app.rating.IsNeedToShowRateDishesUseCase;
import app.sync3.MapSyncService;
import app.usecase.mealplan.FetchCourseUseCase;
import app.usecases.mealplan.ObserveMealPlansUseCase;
import app.conversation.data.ConversationLocalSource;
import app.conversation.data.ConversationRemoteSource;
import conversations.ConversationRepositoryImpl;
import intercom.properties2.UpdateIntercomPropertiesUseCase;
import remote.RemoteDataSource;

public final class SwitchProviderFactoryL implements dagger.internal.Factory {
    public final int switchingId;
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;

    public SwitchProviderFactoryL(javax.inject.Provider lazy, javax.inject.Provider lazy2, int i) {
        this.switchingId = i;
        this.firstProvider = lazy;
        this.secondProvider = lazy2;
    }

    @Override
    public final Object get() {
        switch (this.switchingId) {
            case 0:
                return new DeleteQueriesFromSearchHistoryUseCase((Providers) this.firstProvider.get(), (UserDataSource) this.secondProvider.get());
            case 1:
                // The second provider must give a MapSyncService here. Because the providers are
                // raw, a wrong type only shows up as ClassCastException when get() runs, not at
                // construction.
                return new UpdateIntercomPropertiesUseCase((Providers) this.firstProvider.get(), (MapSyncService) this.secondProvider.get());
            case 2:
                // Id 2 casts to the MealPlanRepository interface and id 3 to
                // MealPlanRepositoryImpl, so a provider of any other implementation only works for
                // id 2.
                return new ObserveMealPlansUseCase((Providers) this.firstProvider.get(), (MealPlanRepository) this.secondProvider.get());
            case 3:
                return new FetchCourseUseCase((Providers) this.firstProvider.get(), (MealPlanRepositoryImpl) this.secondProvider.get());
            // The locals resolve firstProvider before secondProvider while the constructor takes
            // AppPreferences first.
            case 4: {
                Providers providers = (Providers) this.firstProvider.get();
                AppPreferences appPreferences = (AppPreferences) this.secondProvider.get();
                return new IsNeedToShowRateDishesUseCase(appPreferences, providers);
            }
            case 5:
                return new ConversationRepositoryImpl((ConversationLocalSource) this.firstProvider.get(), (ConversationRemoteSource) this.secondProvider.get());
            // RemoteDataSource here is remote.RemoteDataSource, as imported.
            default:
                return new DeleteNewAchievementUseCase((Providers) this.firstProvider.get(), (RemoteDataSource) this.secondProvider.get());
        }
    }
}

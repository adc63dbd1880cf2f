/*
 * Builds one of three use cases on each get(), chosen by caseId, from three dependencies, where
 * firstDep is always Providers. Id 0 gives RemoveLastOpenedLessonIdUseCase, id 1 gives
 * PushNotificationsAllowedUseCase, and any other id gives GetSurveyToShowUseCase.
 */
package learn;

import app.data.DataSource;
import app.data.source.UserDataSource;
import app.preferences.AppPreferences;
import app.provider3.Providers;
import app.push.PushNotificationsAllowedUseCase;
import app.settings3.AppSettings;
import app.survey.usecase.GetSurveyToShowUseCase;
import data.api.services.AccountApi;
import dagger.Lazy;
import javax.inject.Provider;
import app.push.repository.PushRepository;

public final class SwitchProviderD implements Provider {
    public final Lazy secondDep;
    public final Lazy firstDep;
    public final Lazy thirdDep;
    // Selects which use case get() builds.
    public final int caseId;

    @Override
    public final Object get() {
        switch (this.caseId) {
            case 0: {
                return new RemoveLastOpenedLessonIdUseCase((Providers) this.firstDep.get(), (AccountApi) this.secondDep.get(), (UserDataSource) this.thirdDep.get());
            }
            case 1: {
                return new PushNotificationsAllowedUseCase((Providers) this.firstDep.get(), (PushRepository) this.secondDep.get(), (AppSettings) this.thirdDep.get());
            }
        }
        // In the default case secondDep is read as a plain Lazy holding AppPreferences.
        return new GetSurveyToShowUseCase((Providers) this.firstDep.get(), (DataSource) this.thirdDep.get(), (AppPreferences) this.secondDep.get());
    }

    /**
     * Fixes caseId at 2, so instances made by this constructor always take the default branch. The
     * parameters come in firstDep, thirdDep, secondDep order.
     */
    public SwitchProviderD(Lazy firstDep, Lazy thirdDep, Lazy secondDep) {
        this.caseId = 2;
        this.firstDep = firstDep;
        this.thirdDep = thirdDep;
        this.secondDep = secondDep;
    }

    public SwitchProviderD(int n, Provider provider, Lazy lazy, Lazy lazy2) {
        this.caseId = n;
        // The method reference wraps the Provider in a Lazy that calls provider.get() on every
        // read, so any caching is left to the provider itself.
        this.secondDep = provider::get;
        this.firstDep = lazy;
        this.thirdDep = lazy2;
    }
}

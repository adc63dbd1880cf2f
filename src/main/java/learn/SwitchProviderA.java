/*
 * Builds one of four use cases on each get(), chosen by caseId, always from the same two Lazy
 * dependencies, with firstDep read as Providers. Ids 0, 1 and 2 pick RateLessonUseCase,
 * GetUserIdUseCase and GetSplitsUseCase. Any other id, for example 3 or -1, falls through to
 * SubscribeShoppingListIngredientsUseCase.
 */
package learn;

import app.data.source.UserDataSource;
import app.preferences.AppPreferences;
import app.provider3.Providers;
import app.push.GetUserIdUseCase;
import app.remote.RemoteSource;
import app.split.usecase.GetSplitsUseCase;
import dagger.Lazy;
import javax.inject.Provider;
import schedule.repository.ScheduleRepository;
import shoppinglist.SubscribeShoppingListIngredientsUseCase;

public final class SwitchProviderA implements Provider {
    public final Lazy firstDep;
    // Selects which use case get() builds.
    public final int caseId;
    public final Lazy secondDep;

    @Override
    public final Object get() {
        switch (this.caseId) {
            case 0: {
                return new RateLessonUseCase((Providers) this.firstDep.get(), (UserDataSource) this.secondDep.get());
            }
            case 1: {
                // The local makes firstDep resolve before secondDep even though the constructor
                // takes Providers last; inlining it would flip the order in which the two Lazies
                // are first read.
                final Providers providers = (Providers) this.firstDep.get();
                return new GetUserIdUseCase((AppPreferences) this.secondDep.get(), providers);
            }
            case 2: {
                final Providers providers = (Providers) this.firstDep.get();
                return new GetSplitsUseCase((RemoteSource) this.secondDep.get(), providers);
            }
        }
        return new SubscribeShoppingListIngredientsUseCase((Providers) this.firstDep.get(), (ScheduleRepository) this.secondDep.get());
    }

    public SwitchProviderA(Lazy firstDep, Lazy secondDep, int caseId) {
        this.firstDep = firstDep;
        this.secondDep = secondDep;
        this.caseId = caseId;
    }
}

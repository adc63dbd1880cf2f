/*
 * Creates one of four use cases from a pair of providers, with the branch fixed per instance by
 * switchingId. Each get() resolves the providers at call time and returns a new object. The role
 * of each provider changes with the branch.
 */
package learn;

import app.api.core.RequestHandler;
import app.data.source.UserDataSource;
import app.injection.WorkoutDataUseCase;
import app.preferences.AppPreferences;
import app.provider3.Providers;
import app.rating.DecrementTrackCounterUseCase;
import data.api.services.WorkoutApi;
import mealplan.AsyncMealPlanProcessReloadUseCase;

/**
 * switchingId 0 to 2 are explicit; any other value builds AsyncMealPlanProcessReloadUseCase.
 */
public final class SwitchProviderFactoryC1 implements dagger.internal.Factory {
    public final int switchingId;
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;

    public SwitchProviderFactoryC1(javax.inject.Provider lazy, javax.inject.Provider lazy2, int i) {
        this.switchingId = i;
        this.firstProvider = lazy;
        this.secondProvider = lazy2;
    }

    @Override
    public final Object get() {
        switch (this.switchingId) {
            case 0:
                return new GetCourseFlowUseCase((Providers) this.firstProvider.get(), (UserDataSource) this.secondProvider.get());
            // The locals keep the first-then-second resolution order even though the constructor
            // takes AppPreferences before Providers.
            case 1: {
                Providers providers = (Providers) this.firstProvider.get();
                AppPreferences appPreferences = (AppPreferences) this.secondProvider.get();
                return new DecrementTrackCounterUseCase(appPreferences, providers);
            }
            case 2:
                return new WorkoutDataUseCase((Providers) this.firstProvider.get(), (WorkoutApi) this.secondProvider.get());
            // Providers comes from secondProvider here, not from firstProvider as in ids 0 to 2.
            // For example, wiring (providersProvider, requestHandlerProvider) with id 3 throws
            // ClassCastException on the RequestHandler cast.
            default:
                return new AsyncMealPlanProcessReloadUseCase((RequestHandler) this.firstProvider.get(), (Providers) this.secondProvider.get());
        }
    }
}

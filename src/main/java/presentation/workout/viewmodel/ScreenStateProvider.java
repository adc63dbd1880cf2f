package presentation.workout.viewmodel;

import app.injection.CompositeModelFactory;
import app.injection.DownloadDataUseCase;
import app.injection.WorkoutDataUseCase;
import app.mapscore.MapScoreUseCase;
import app.paging.PageLoader;
import app.workouts.SetWorkoutCompletedUseCase;
import app.workouts.WorkoutByIdUseCase;
import app.workouts.WorkoutCountUseCase;
import analytics.Analytics;
import javax.inject.Provider;
import workout2.Block2;
import dagger.Lazy;

/**
 * Builds a DailyWorkoutViewModel from eight dependency sources. The field names do not match what
 * the fields hold: each field keeps the constructor argument of the matching type, not what its
 * name suggests.
 */
public final class ScreenStateProvider implements Provider {
    public final Provider authProvider;
    public final Lazy<Analytics> billingProvider;
    public final Provider analyticsProvider;
    public final Provider deviceProvider;
    public final Provider localeProvider;
    public final Lazy<PageLoader<Block2>> pageSourceProvider;
    public final Provider settingsProvider;
    public final CompositeModelFactory userProvider;

    /**
     * The raw Lazy arguments are stored without checks. The first goes to pageSourceProvider and
     * the second to billingProvider, so swapping them at the call site only fails later, when
     * get() is called.
     */
    public ScreenStateProvider(Provider dispatcher, Provider recipePortionNavigation, CompositeModelFactory compositeModelFactory, Provider tagRepo, Provider nodeCount, Lazy lazy, Lazy lazy2, Provider contactBook) {
        this.authProvider = dispatcher;
        this.settingsProvider = recipePortionNavigation;
        this.userProvider = compositeModelFactory;
        this.deviceProvider = tagRepo;
        this.localeProvider = nodeCount;
        this.pageSourceProvider = lazy;
        this.billingProvider = lazy2;
        this.analyticsProvider = contactBook;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Creates a new instance on every call, with fresh values from each source. The argument
        // order must match the DailyWorkoutViewModel constructor. The casts fail at run time if a
        // source returns another type.
        return new DailyWorkoutViewModel((WorkoutByIdUseCase) this.authProvider.get(), (WorkoutDataUseCase) this.settingsProvider.get(), (DownloadDataUseCase) this.userProvider.get(), (SetWorkoutCompletedUseCase) this.deviceProvider.get(), (WorkoutCountUseCase) this.localeProvider.get(), this.pageSourceProvider.get(), this.billingProvider.get(), (MapScoreUseCase) this.analyticsProvider.get());
    }
}

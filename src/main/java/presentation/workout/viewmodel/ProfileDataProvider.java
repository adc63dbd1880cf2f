/*
 * Builds a new ExerciseDetailsViewModel on each get call from five sources. The field names do not
 * say what they hold, so go by the constructor order and the casts in get.
 */
package presentation.workout.viewmodel;

import app.injection.CompositeModelFactory;
import app.injection.DownloadDataUseCase;
import app.localization.TranslationSourceWithState;
import app.workouts.ExerciseDetailsFlowUseCase;
import app.workouts.FetchExerciseDetailsUseCase;
import analytics.Analytics;
import javax.inject.Provider;
import dagger.Lazy;

public final class ProfileDataProvider implements Provider {
    /**
     * Holds the source that get casts to FetchExerciseDetailsUseCase.
     */
    public final javax.inject.Provider cacheProvider;
    /**
     * Holds the source that get casts to ExerciseDetailsFlowUseCase.
     */
    public final javax.inject.Provider storageProvider;
    /**
     * Its result is cast to DownloadDataUseCase, so a result of another type fails at run time.
     */
    public final CompositeModelFactory clockProvider;
    /**
     * Supplies the Analytics argument. As a dagger Lazy, it yields the same instance on each get.
     */
    public final Lazy<Analytics> subscriptionProvider;
    public final Lazy<TranslationSourceWithState> trackerProvider;

    public ProfileDataProvider(Lazy lazy, javax.inject.Provider exerciseFlow, javax.inject.Provider exerciseDetailsFlowProvider, CompositeModelFactory compositeModelFactory, Lazy lazy2) {
        this.subscriptionProvider = lazy;
        this.cacheProvider = exerciseFlow;
        this.storageProvider = exerciseDetailsFlowProvider;
        this.clockProvider = compositeModelFactory;
        this.trackerProvider = lazy2;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // The argument order must match the ExerciseDetailsViewModel constructor. The two Lazy
        // sources give back their cached values, while the Provider sources are asked again on
        // each call.
        return new ExerciseDetailsViewModel(this.subscriptionProvider.get(), (FetchExerciseDetailsUseCase) this.cacheProvider.get(), (ExerciseDetailsFlowUseCase) this.storageProvider.get(), (DownloadDataUseCase) this.clockProvider.get(), this.trackerProvider.get());
    }
}

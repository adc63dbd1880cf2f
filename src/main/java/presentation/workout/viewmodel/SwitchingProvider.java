/*
 * One Provider type serves two view models: kind 0 builds a WorkoutDetailsViewModel, and any other
 * value builds an ExploreWorkoutsViewModel. The four sources are cast to different types in each
 * branch, so the sources given at construction must fit the kind.
 */
package presentation.workout.viewmodel;

import app.workouts.FetchWorkoutDetailsUseCase;
import app.workouts.WorkoutDetailsFlowUseCase;
import analytics.Analytics;
import explore.FetchExploreWorkoutsUseCase;
import explore.ObserveExploreWorkoutsUseCase;
import feature.factory.SubscribeProductAccessUseCase;
import app.amounts.UnitFormatter;
import javax.inject.Provider;
import exploreworkouts.ExploreWorkoutsViewModel;
import dagger.Lazy;

public final class SwitchingProvider implements Provider {
    public final int kind;
    /**
     * Always supplies Analytics, in both branches.
     */
    public final Lazy contextProvider;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Lazy loggerProvider;

    public SwitchingProvider(Lazy lazy, Provider provider, Provider provider2, Lazy lazy2, int i) {
        this.kind = i;
        this.contextProvider = lazy;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.loggerProvider = lazy2;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // For kind 0, firstProvider must give a FetchWorkoutDetailsUseCase and loggerProvider a
        // SubscribeProductAccessUseCase. For kind 1, firstProvider must give an
        // ObserveExploreWorkoutsUseCase and loggerProvider a UnitFormatter. A mismatch throws
        // ClassCastException here.
        switch (this.kind) {
            case 0:
                return new WorkoutDetailsViewModel((Analytics) this.contextProvider.get(), (FetchWorkoutDetailsUseCase) this.firstProvider.get(), (WorkoutDetailsFlowUseCase) this.secondProvider.get(), (SubscribeProductAccessUseCase) this.loggerProvider.get());
            default:
                return new ExploreWorkoutsViewModel((Analytics) this.contextProvider.get(), (ObserveExploreWorkoutsUseCase) this.firstProvider.get(), (FetchExploreWorkoutsUseCase) this.secondProvider.get(), (UnitFormatter) this.loggerProvider.get());
        }
    }
}

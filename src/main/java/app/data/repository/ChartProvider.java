/*
 * Dagger provider that builds a fresh WorkoutRepositoryImpl on each get() call. The two workout
 * APIs come from Lazy handles. Two mappers come from the injected factories and are cast to their
 * concrete types. The remaining four mappers are created new on every call.
 */
package app.data.repository;

import app.data.mapper.Workout2ExerciseApiMapper;
import app.di.wiring.ConversationProvider;
import app.binding.FastingProviderFactory;
import app.mapper3.ExerciseMapper;
import app.mapper3.VoiceOverEntityMapper;
import app.mapper3.WorkoutIdsMapper;
import app.mapper3.WorkoutMapper;
import app.mapper3.WorkoutMapper2;
import app.workout.data.WorkoutRemoteApi;
import app.workout.data.WorkoutSyncApi;
import dagger.Lazy;

public final class ChartProvider implements javax.inject.Provider {
    public final Lazy<WorkoutSyncApi> rangeProvider;
    public final ConversationProvider formatterProvider;
    public final FastingProviderFactory axisProvider;
    public final Lazy<WorkoutRemoteApi> chartProvider;

    /**
     * Parameter order differs from field order; chartProvider supplies the remote API, which goes
     * first into the repository.
     */
    public ChartProvider(Lazy chartProvider, Lazy rangeProvider, ConversationProvider formatterProvider, FastingProviderFactory axisProvider) {
        super();
        this.chartProvider = chartProvider;
        this.rangeProvider = rangeProvider;
        this.formatterProvider = formatterProvider;
        this.axisProvider = axisProvider;
    }

    @Override
    public final Object get() {
        // A cast fails with ClassCastException if a factory returns an object of another type.
        return new WorkoutRepositoryImpl(this.chartProvider.get(), this.rangeProvider.get(),
                (WorkoutMapper) this.formatterProvider.get(), new ExerciseMapper(), new VoiceOverEntityMapper(),
                new WorkoutIdsMapper(), (WorkoutMapper2) this.axisProvider.get(), new Workout2ExerciseApiMapper());
    }
}

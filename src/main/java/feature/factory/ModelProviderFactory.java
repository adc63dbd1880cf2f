/*
 * One factory class for three bindings chosen by kind. Kind 0 builds
 * SubscribeProductAccessUseCase, kind 1 builds CloseLastChatSessionUseCase, and anything else
 * builds WorkoutSetMapper. Some branches cast the holder or provider field to a concrete factory
 * class before calling get, so the objects passed in must match the branch that kind selects.
 */
package feature.factory;

import app.di4.ApiServiceProvider;
import app.featurestate.FeatureStateSource;
import app.mapper3.WorkoutExerciseMapper;
import app.mapper3.WorkoutExerciseMapperFactory;
import app.mapper3.WorkoutSetMapper;
import app.mapper3.WorkoutSuperSetMapper;
import app.provider3.Providers;
import app.wiring.nutrition.TripleProviderFactory;
import app.data.sync.SyncDataSource;
import chat.session.usecase.CloseLastChatSessionUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

import javax.inject.Provider;

public final class ModelProviderFactory implements Factory {
    public final int kind;
    public final Provider holder;
    public final Provider provider;

    /**
     * The delegate argument is stored as holder. For kind 0 it must be a TripleProviderFactory,
     * and for the default branch a WorkoutExerciseMapperFactory.
     */
    public ModelProviderFactory(Factory delegate, Provider provider, int kind) {
        this.kind = kind;
        this.holder = delegate;
        this.provider = provider;
    }

    /**
     * The two-argument form always selects kind 1, the chat-session branch.
     */
    public ModelProviderFactory(Provider holder, Provider provider) {
        this.kind = 1;
        this.provider = provider;
        this.holder = holder;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                FeatureStateSource featureStateSource =
                        (FeatureStateSource) ((TripleProviderFactory) holder).get();
                Providers providers = (Providers) provider.get();
                return new SubscribeProductAccessUseCase(featureStateSource, providers);
            }
            case 1: {
                // Unlike the other branches, this one reads provider before holder, and provider
                // supplies the first constructor argument.
                Providers preferences = (Providers) provider.get();
                SyncDataSource session = (SyncDataSource) holder.get();
                return new CloseLastChatSessionUseCase(preferences, session);
            }
            default: {
                // Both fields must be the concrete factory types cast here, otherwise a
                // ClassCastException is thrown before any get call.
                WorkoutExerciseMapper exerciseMapper =
                        (WorkoutExerciseMapper) ((WorkoutExerciseMapperFactory) holder).get();
                WorkoutSuperSetMapper superSetMapper =
                        (WorkoutSuperSetMapper) ((ApiServiceProvider) provider).get();
                return new WorkoutSetMapper(exerciseMapper, superSetMapper);
            }
        }
    }
}

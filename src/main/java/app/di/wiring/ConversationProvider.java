/*
 * Builds either a consultation-tips use case or a workout mapper on each get() call, picked by
 * kind, from one generic provider and one Factory. The Factory's result is cast to the
 * feature-availability use case for kind 0 and to the workout set mapper otherwise, so kind must
 * be paired with a matching Factory.
 */
package app.di.wiring;

import app.provider3.Providers;
import feature.availability.FetchAndGetFeaturesAvailabilityInfoUseCase;
import units.UnitSystemManager;
import app.mapper3.WorkoutMapper;
import app.mapper3.WorkoutEquipmentMapper;
import app.mapper3.WorkoutProgramElementMapper;
import app.mapper3.WorkoutSetMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationProvider implements Factory {
    public final Provider dependencyProvider;
    public final Factory sourceProvider;
    public final int kind;

    public ConversationProvider(Provider lazy, Factory provider, int i10) {
        this.kind = i10;
        this.dependencyProvider = lazy;
        this.sourceProvider = provider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new GetConsultationsTipsWithAbTestUseCase((Providers) this.dependencyProvider.get(), (FetchAndGetFeaturesAvailabilityInfoUseCase) this.sourceProvider.get());
            default:
                // Any non-zero kind lands here. The program-element and equipment mappers are made
                // fresh on each call rather than injected.
                return new WorkoutMapper((UnitSystemManager) this.dependencyProvider.get(), (WorkoutSetMapper) this.sourceProvider.get(), new WorkoutProgramElementMapper(), new WorkoutEquipmentMapper());
        }
    }
}

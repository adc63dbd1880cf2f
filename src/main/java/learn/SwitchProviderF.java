/*
 * Builds one of three objects on each get(), chosen by caseId: id 0 gives a
 * RemoveLessonAudioPositionUseCase, id 1 a TrackersSatisfactionViewModel, and any other id a
 * UserMapper. The Provider field and both Lazies are cast to different types in each branch, so
 * whoever creates an instance must pair the id with matching dependencies.
 */
package learn;

import analytics.Analytics;
import app.data.mapper.MealPlanItemMapper;
import app.data.source.UserDataSource;
import app.domain.trackers.FeatureSatisfactionDialogShownUseCase;
import app.featuresatisfaction.viewmodel.TrackersSatisfactionViewModel;
import app.mapper3.DateRangeMapper;
import app.mapper3.WeightGoalMapper;
import app.mapper4.UserMapper;
import app.provider3.Providers;
import kotlinx.coroutines.CoroutineScope;
import data.api.services.AccountApi;
import dagger.Lazy;
import javax.inject.Provider;
import units.UnitSystemManager;

public final class SwitchProviderF implements Provider {
    public final Lazy firstDep;
    public final Provider provider;
    // Selects which object get() builds.
    public final int caseId;
    public final Lazy secondDep;

    @Override
    public final Object get() {
        switch (this.caseId) {
            case 0: {
                return new RemoveLessonAudioPositionUseCase((Providers) this.firstDep.get(), (AccountApi) this.provider.get(), (UserDataSource) this.secondDep.get());
            }
            case 1: {
                // In this branch firstDep must hold a CoroutineScope rather than Providers, and
                // provider must hold a FeatureSatisfactionDialogShownUseCase.
                return new TrackersSatisfactionViewModel((CoroutineScope) this.firstDep.get(), (Analytics) this.secondDep.get(), (FeatureSatisfactionDialogShownUseCase) this.provider.get());
            }
        }
        // A new DateRangeMapper is created on every call instead of being injected.
        return new UserMapper((UnitSystemManager) this.firstDep.get(), new DateRangeMapper(), (WeightGoalMapper) this.secondDep.get(), (MealPlanItemMapper) this.provider.get());
    }

    /**
     * Fixes caseId at 0, so instances from this constructor always build
     * RemoveLessonAudioPositionUseCase.
     */
    public SwitchProviderF(Lazy firstDep, javax.inject.Provider provider2, Lazy secondDep) {
        this.caseId = 0;
        this.firstDep = firstDep;
        this.provider = provider2;
        this.secondDep = secondDep;
    }

    public SwitchProviderF(int caseId, Provider provider, Lazy lazy, Lazy secondDep) {
        this.caseId = caseId;
        this.firstDep = lazy;
        this.secondDep = secondDep;
        this.provider = provider;
    }
}

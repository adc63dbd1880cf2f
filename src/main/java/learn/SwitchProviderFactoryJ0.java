/*
 * Builds one of four objects by switchingId from two providers, creating a new instance on every
 * get(). The int-first constructor accepts any id. The two-argument constructor fixes id 3, which
 * reaches the default branch, and types its provider as the SwitchProviderA that branch casts to
 * before building LessonRateViewModel.
 */
package learn;

import analytics.Analytics;
import app.provider3.Providers;
import app.split.usecase.GetSplitGroupUseCase;
import app.split.usecase.InsertSplitsUseCase;
import app.split.usecase.TrackSplitsUseCase;
import app.splits2.SplitsInteractor;
import app.sync4.RemoteDataSource;
import app.sync4.SyncListener;
import course.rate.viewmodel.LessonRateViewModel;
import history.SolriNexRepositoryImpl;

/**
 * The second provider is typed javax.inject.Provider, and several branches narrow it further by cast.
 */
public final class SwitchProviderFactoryJ0 implements dagger.internal.Factory {
    public final int switchingId;
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;

    /**
     * The second provider comes before the first in the parameter list: provider2 fills
     * secondProvider and lazy fills firstProvider.
     */
    public SwitchProviderFactoryJ0(int i, javax.inject.Provider provider2, javax.inject.Provider lazy) {
        this.switchingId = i;
        this.firstProvider = lazy;
        this.secondProvider = provider2;
    }

    @Override
    public final Object get() {
        switch (this.switchingId) {
            case 0:
                return new IsLearnTabAvailableUseCase((Providers) this.firstProvider.get(), (GetSplitGroupUseCase) this.secondProvider.get());
            case 1:
                return new SolriNexRepositoryImpl((RemoteDataSource) this.firstProvider.get(), (SyncListener) this.secondProvider.get());
            case 2:
                // Neither slot yields Providers here: the first must give InsertSplitsUseCase and
                // the second TrackSplitsUseCase.
                return new SplitsInteractor((InsertSplitsUseCase) this.firstProvider.get(), (TrackSplitsUseCase) this.secondProvider.get());
            default:
                // Left-to-right evaluation resolves secondProvider before firstProvider. Any id
                // outside 0 to 2 lands here, so an int-constructed instance with such an id also
                // needs a SwitchProviderA in the second slot.
                return new LessonRateViewModel((RateLessonUseCase) ((SwitchProviderA) this.secondProvider).get(), (Analytics) this.firstProvider.get());
        }
    }

    public SwitchProviderFactoryJ0(SwitchProviderA switchProviderA, javax.inject.Provider lazy) {
        this.switchingId = 3;
        this.secondProvider = switchProviderA;
        this.firstProvider = lazy;
    }
}

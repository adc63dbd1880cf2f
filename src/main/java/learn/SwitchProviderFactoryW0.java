package learn;

import app.config.usecase.IsOptionEnabledUseCase;
import app.config3.ConfigStore;
import app.data.source.UserDataSource;
import app.provider3.Providers;
import app.tracker.diary.DiaryDataSource;
import monetization.usecase.GetQuizTypeUseCase;

/**
 * One factory serves several bindings; switchingId picks which object get() builds, and every call
 * builds a new one.
 */
public final class SwitchProviderFactoryW0 implements dagger.internal.Factory {
    public final int switchingId;
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;

    public SwitchProviderFactoryW0(javax.inject.Provider lazy, javax.inject.Provider lazy2, int i) {
        this.switchingId = i;
        this.firstProvider = lazy;
        this.secondProvider = lazy2;
    }

    @Override
    public final Object get() {
        switch (this.switchingId) {
            case 0:
                return new GetLearnContentUseCase((Providers) this.firstProvider.get(), (UserDataSource) this.secondProvider.get());
            case 1:
                // The second provider must also be a dagger.internal.Provider here; any other provider type throws
                // ClassCastException on this cast.
                return new IsOptionEnabledUseCase((Providers) this.firstProvider.get(), (ConfigStore) ((dagger.internal.Provider) this.secondProvider).get());
            default: {
                // Resolved in the same order as the other branches, then passed swapped.
                Providers providers = (Providers) this.firstProvider.get();
                // This branch needs the second provider to be a javax.inject.Provider, unlike the other branches.
                DiaryDataSource diaryDataSource = (DiaryDataSource) ((javax.inject.Provider) this.secondProvider).get();
                return new GetQuizTypeUseCase(diaryDataSource, providers);
            }
        }
    }
}

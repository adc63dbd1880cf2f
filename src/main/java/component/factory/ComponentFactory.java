package component.factory;

import app.data.repository.WeightHistoryProvider;
import app.diary.data.DiaryRepository;
import app.diary.data.DiaryTimeRangeSource;
import app.diary.local.DiaryLocalProvider;
import app.diary.repository.DiaryRepositoryImpl;
import app.di4.ProgressRepositoryProvider;
import app.injection.presenter.AchievementUseCase;
import app.provider3.Providers;
import app.tracking.TrackingLogDao;
import app.tracking.TrackingRepository;
import data.api.services.AccountApi;

import dagger.internal.Factory;
import javax.inject.Provider;

import javax.inject.Provider;

/**
 * Builds one of three repository or use case types selected by kind; values other than 0 and 1 all
 * take the default branch.
 */
public final class ComponentFactory implements Factory {
    public final int kind;
    public final Provider firstProvider;
    public final Provider holderProvider;

    /**
     * The holder argument comes first and the provider second, yet fields are assigned crosswise;
     * keep call sites in that order.
     */
    public ComponentFactory(int kind, Provider responseProvider, Provider sourcesProvider) {
        this.kind = kind;
        this.firstProvider = sourcesProvider;
        this.holderProvider = responseProvider;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                TrackingRepository trackingRepository = (TrackingRepository) firstProvider.get();
                TrackingLogDao trackingLogDao = (TrackingLogDao) holderProvider.get();
                return new FastingCurrentRepositoryImpl(trackingRepository, trackingLogDao);
            }
            case 1: {
                Providers providers = (Providers) firstProvider.get();
                // Case 1 requires holderProvider to actually be a WeightHistoryProvider instance.
                AccountApi accountApi = (AccountApi) ((WeightHistoryProvider) holderProvider).get();
                return new AchievementUseCase(providers, accountApi);
            }
            default: {
                // The default branch casts the providers themselves, not their results, so both
                // must be those exact provider types.
                DiaryLocalProvider diaryLocalProvider = (DiaryLocalProvider) firstProvider;
                DiaryRepository diaryRepository = (DiaryRepository) diaryLocalProvider.get();
                ProgressRepositoryProvider progressRepositoryProvider =
                        (ProgressRepositoryProvider) holderProvider;
                DiaryTimeRangeSource diaryTimeRangeSource = (DiaryTimeRangeSource) progressRepositoryProvider.get();
                return new DiaryRepositoryImpl(diaryRepository, diaryTimeRangeSource);
            }
        }
    }
}

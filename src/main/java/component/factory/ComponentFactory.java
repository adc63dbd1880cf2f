/*
 * One factory class standing in for three bindings selected by kind. Kind 0 builds
 * FastingCurrentRepositoryImpl, kind 1 builds AchievementUseCase, and any other value builds
 * DiaryRepositoryImpl. Each get call reads both providers, firstProvider before holderProvider,
 * and casts their results to the types the chosen branch needs.
 */
package component.factory;

import app.diary.data.DiaryRepository;
import app.diary.data.DiaryTimeRangeSource;
import app.diary.repository.DiaryRepositoryImpl;
import app.injection.presenter.AchievementUseCase;
import app.provider3.Providers;
import app.tracking.TrackingLogDao;
import app.tracking.TrackingRepository;
import app.domain.repository.UserRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

import javax.inject.Provider;

public final class ComponentFactory implements Factory {
    public final int kind;
    public final Provider firstProvider;
    public final Provider holderProvider;

    /**
     * The arguments are crossed: the second argument becomes holderProvider and the third becomes
     * firstProvider. A caller must pass them in that order.
     */
    public ComponentFactory(int kind, Provider responseProvider, Provider sourcesProvider) {
        this.kind = kind;
        this.firstProvider = sourcesProvider;
        this.holderProvider = responseProvider;
    }

    @Override
    public final Object get() {
        // In every branch firstProvider feeds the first constructor argument and holderProvider
        // feeds the second. Only the expected types change with kind.
        switch (kind) {
            case 0: {
                // For kind 0, firstProvider must yield a TrackingRepository and holderProvider a
                // TrackingLogDao.
                TrackingRepository trackingRepository = (TrackingRepository) firstProvider.get();
                TrackingLogDao trackingLogDao = (TrackingLogDao) holderProvider.get();
                return new FastingCurrentRepositoryImpl(trackingRepository, trackingLogDao);
            }
            case 1: {
                Providers providers = (Providers) firstProvider.get();
                UserRepository userRepository = (UserRepository) ((javax.inject.Provider) holderProvider).get();
                return new AchievementUseCase(providers, userRepository);
            }
            // Any kind other than 0 or 1 ends up here, so an out-of-range kind silently builds the
            // diary repository.
            default: {
                javax.inject.Provider diaryLocalProvider = (javax.inject.Provider) firstProvider;
                DiaryRepository diaryRepository = (DiaryRepository) diaryLocalProvider.get();
                javax.inject.Provider progressRepositoryProvider =
                        (javax.inject.Provider) holderProvider;
                DiaryTimeRangeSource diaryTimeRangeSource = (DiaryTimeRangeSource) progressRepositoryProvider.get();
                return new DiaryRepositoryImpl(diaryRepository, diaryTimeRangeSource);
            }
        }
    }
}

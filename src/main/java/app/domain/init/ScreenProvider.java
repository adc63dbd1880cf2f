/*
 * Assembles InitializationUseCase from five sources: two typed javax providers, a Dagger internal
 * provider, a ServiceFactory and an untyped provider. Each get call reads all five once and builds
 * a fresh use case.
 */
package app.domain.init;

import app.provider3.Providers;
import app.settings3.AppSettings;
import app.tracker.data.ServiceFactory;
import analytics.usecases.UpdateUserPropertiesUseCase;
import app.tracker.diary.DiaryDataSource;
import task.api.SuspendTask;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenProvider implements Factory {
    public final Provider<Providers> repositoryProvider;
    public final dagger.internal.Provider cacheProvider;
    public final ServiceFactory statsFactory;
    public final Provider<AppSettings> clockProvider;
    /**
     * This holds the constructor's remoteConfig argument. Its value is cast to
     * UpdateUserPropertiesUseCase, the last constructor argument.
     */
    public final Provider bundleHolder;

    public ScreenProvider(
            Provider repositoryProvider,
            dagger.internal.Provider cacheProvider,
            ServiceFactory statsFactory,
            Provider clockProvider,
            Provider remoteConfig) {
        this.repositoryProvider = repositoryProvider;
        this.cacheProvider = cacheProvider;
        this.statsFactory = statsFactory;
        this.clockProvider = clockProvider;
        this.bundleHolder = remoteConfig;
    }

    /**
     * statsFactory is a ServiceFactory whose result is cast to SuspendTask. The branch it runs
     * depends on the providerId it was built with, so that branch must yield a SuspendTask.
     */
    @Override
    public final Object get() {
        Providers repository = repositoryProvider.get();
        DiaryDataSource local = (DiaryDataSource) cacheProvider.get();
        SuspendTask service = (SuspendTask) statsFactory.get();
        AppSettings settings = clockProvider.get();
        UpdateUserPropertiesUseCase props = (UpdateUserPropertiesUseCase) bundleHolder.get();
        return new InitializationUseCase(repository, local, service, settings, props);
    }
}

package app.domain.init;

import app.provider3.Providers;
import app.settings3.AppSettings;
import app.tracker.data.ServiceFactory;
import analytics.usecases.UpdateUserPropertiesUseCase;
import app.tracker.diary.DiaryDataSource;
import learn.UpdateUserPropertiesUseCaseFactory;
import task.api.SuspendTask;

import js.b_2;
import js.d_2;

import xs.a_2;

/**
 * Assembles an InitializationUseCase from five sources, fetched fresh on every call.
 */
public final class ScreenProvider implements d_2 {
    public final a_2<Providers> repositoryProvider;
    public final b_2 cacheProvider;
    public final ServiceFactory statsFactory;
    public final a_2<AppSettings> clockProvider;
    public final UpdateUserPropertiesUseCaseFactory bundleHolder;

    public ScreenProvider(
            a_2 repositoryProvider,
            b_2 cacheProvider,
            ServiceFactory statsFactory,
            a_2 clockProvider,
            UpdateUserPropertiesUseCaseFactory remoteConfig) {
        this.repositoryProvider = repositoryProvider;
        this.cacheProvider = cacheProvider;
        this.statsFactory = statsFactory;
        this.clockProvider = clockProvider;
        this.bundleHolder = remoteConfig;
    }

    @Override
    public final Object get() {
        Providers repository = repositoryProvider.get();
        DiaryDataSource local = (DiaryDataSource) cacheProvider.get();
        // Whatever statsFactory returns for its configured id must be a SuspendTask, or the cast
        // throws at runtime.
        SuspendTask service = (SuspendTask) statsFactory.get();
        AppSettings settings = clockProvider.get();
        UpdateUserPropertiesUseCase props = (UpdateUserPropertiesUseCase) bundleHolder.get();
        // Argument order must match the InitializationUseCase constructor: repository, local data,
        // task, settings, properties.
        return new InitializationUseCase(repository, local, service, settings, props);
    }
}

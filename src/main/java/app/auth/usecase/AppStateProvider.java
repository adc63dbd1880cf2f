/*
 * Builds a ConfigureUserAnalyticsUseCase for dependency injection from six stored sources. The
 * constructor only stores them, so nothing is resolved until get() runs. Each get() call creates a
 * new use case, while the Lazy and DoubleCheck sources return the value they computed on their
 * first get().
 */
package app.auth.usecase;

import app.provider3.Providers;
import app.tracker.diary.DiaryDataSource;
import app.auth.datasource.UserDataSyncDataSource;
import analytics.usecases.TrackUserAnalyticsIdsUseCase;
import analytics.usecases.UpdateUserPropertiesUseCase;
import analytics.Analytics;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.Lazy;

public final class AppStateProvider implements Provider {
    /**
     * DoubleCheck memoizes, so the diary source is created on the first get() and then reused by
     * every use case built here.
     */
    public final DoubleCheck factoryProvider;
    public final javax.inject.Provider settingsProvider;
    public final javax.inject.Provider configProvider;
    public final Lazy<Analytics> statsProvider;
    public final Lazy<Providers> appProvider;
    public final Lazy<UserDataSyncDataSource> cacheProvider;

    public AppStateProvider(Lazy<Providers> appProvider, DoubleCheck factoryProvider, Lazy<Analytics> statsProvider, javax.inject.Provider settingsProvider, javax.inject.Provider configProvider, Lazy<UserDataSyncDataSource> cacheProvider) {
        this.appProvider = appProvider;
        this.factoryProvider = factoryProvider;
        this.statsProvider = statsProvider;
        this.settingsProvider = settingsProvider;
        this.configProvider = configProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public Object get() {
        // Sources are resolved in the use case's argument order, which is not the field order.
        // Each result is cast to its parameter type, so a source that yields another type throws
        // ClassCastException here rather than in the constructor.
        return new ConfigureUserAnalyticsUseCase((Providers) this.appProvider.get(), (DiaryDataSource) this.factoryProvider.get(), (Analytics) this.statsProvider.get(), (TrackUserAnalyticsIdsUseCase) this.settingsProvider.get(), (UpdateUserPropertiesUseCase) this.configProvider.get(), (UserDataSyncDataSource) this.cacheProvider.get());
    }
}

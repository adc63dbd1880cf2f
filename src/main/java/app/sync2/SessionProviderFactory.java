/*
 * Assembles AnalyticsSyncRepository from a sync data source, a sync data store obtained through a
 * SettingsProvider, and the app settings. It reads each source once per get call.
 */
package app.sync2;

import app.analytics.data.SettingsProvider;
import app.settings3.AppSettings;
import app.sync.SyncDataSource;
import app.sync.SyncDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionProviderFactory implements Factory {
    public final Provider<SyncDataSource> configProvider;
    public final SettingsProvider storeFactory;
    public final Provider<AppSettings> analyticsProvider;

    public SessionProviderFactory(
            Provider configProvider,
            SettingsProvider storeFactory,
            Provider analyticsProvider) {
        this.configProvider = configProvider;
        this.storeFactory = storeFactory;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * storeFactory's result is cast to SyncDataStore. The other two values come from typed
     * providers, and a new repository is returned on every call.
     */
    @Override
    public final Object get() {
        SyncDataSource syncConfig = configProvider.get();
        SyncDataStore syncStore = (SyncDataStore) storeFactory.get();
        AppSettings settings = analyticsProvider.get();
        return new AnalyticsSyncRepository(syncConfig, syncStore, settings);
    }
}

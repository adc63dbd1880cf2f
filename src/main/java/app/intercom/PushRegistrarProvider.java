/*
 * Creates an Intercom manager on each get() call from the application, an Intercom client and an
 * Intercom config. The application and config come from concrete factory types held directly,
 * while the client comes from a typed provider.
 */
package app.intercom;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.di4.AppProviderFactory;
import app.di4.AnalyticsDatabaseProvider;
import app.intercom5.IntercomClient;
import intercom.model.IntercomConfig;

public final class PushRegistrarProvider implements Factory {
    public final Provider<IntercomClient> registrarProvider;
    public final AppProviderFactory applicationProvider;
    public final AnalyticsDatabaseProvider clientProvider;

    public PushRegistrarProvider(AppProviderFactory appProviderFactory, Provider lazy, AnalyticsDatabaseProvider analyticsDatabaseProvider) {
        this.applicationProvider = appProviderFactory;
        this.registrarProvider = lazy;
        this.clientProvider = analyticsDatabaseProvider;
    }

    @Override
    public final Object get() {
        // The value from the analytics-database provider is cast to IntercomConfig, so that
        // provider must yield a config object or this call throws.
        return new IntercomManager((Application) this.applicationProvider.get(), this.registrarProvider.get(), (IntercomConfig) this.clientProvider.get());
    }
}

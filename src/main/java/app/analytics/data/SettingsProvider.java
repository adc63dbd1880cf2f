/*
 * Returns, on each get() call, either a remote analytics data source built over an auth API or a
 * UTM storage over shared preferences, picked by kind. The single provider is cast to whichever
 * type that branch needs.
 */
package app.analytics.data;

import auth.AuthApi;

import app.analytics.mapping.AnalyticsBatchMapper;
import app.payment.registration.SharedPreferencesUtmStorage;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingsProvider implements Factory {
    public final int kind;
    public final Provider source;

    public SettingsProvider(Provider provider2, int i) {
        this.kind = i;
        this.source = provider2;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new ServerAnalyticsRemoteDataSource((AuthApi) this.source.get(), new AnalyticsBatchMapper());
            // Any kind other than 0 lands here, so the provider must then yield SharedPreferences.
            default:
                return new SharedPreferencesUtmStorage((SharedPreferences) this.source.get());
        }
    }
}

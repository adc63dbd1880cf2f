package app.analytics.data;

import auth.AuthApi;

import app.analytics.mapping.AnalyticsBatchMapper;
import app.payment.registration.SharedPreferencesUtmStorage;

import android.content.SharedPreferences;

import js.d_2;
import js.g_2;

/**
 * Kind 0 builds the analytics remote source; any other kind builds the UTM storage, so the source
 * must match the kind.
 */
public final class SettingsProvider implements d_2 {
    public final int kind;
    public final g_2 source;

    public SettingsProvider(g_2 provider2, int i) {
        this.kind = i;
        this.source = provider2;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new ServerAnalyticsRemoteDataSource((AuthApi) this.source.get(), new AnalyticsBatchMapper());
            default:
                return new SharedPreferencesUtmStorage((SharedPreferences) this.source.get());
        }
    }
}

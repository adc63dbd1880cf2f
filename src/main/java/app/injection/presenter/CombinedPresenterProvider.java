/*
 * Builds a new ViewCache on each get() from three Dagger Lazy dependencies: Providers,
 * AppPreferences and AppsFlyerSetup. By Dagger's Lazy contract, each of those returns the same
 * instance on every call, so only the ViewCache is new each time.
 */
package app.injection.presenter;

import app.analytics6.AppsFlyerSetup;
import javax.inject.Provider;
import dagger.Lazy;
import app.preferences.AppPreferences;
import app.provider3.Providers;

public final class CombinedPresenterProvider implements Provider {
    public final Lazy<Providers> userProvider;
    public final Lazy<AppPreferences> settingsProvider;
    public final Lazy<AppsFlyerSetup> sessionProvider;

    public CombinedPresenterProvider(Lazy<Providers> userProvider, Lazy<AppPreferences> settingsProvider, Lazy<AppsFlyerSetup> sessionProvider) {
        this.userProvider = userProvider;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public final Object get() {
        Providers userProvider = this.userProvider.get();
        AppPreferences settingsProviders = this.settingsProvider.get();
        AppsFlyerSetup sessionProviders = this.sessionProvider.get();
        // The constructor argument order differs from the field order: preferences first, then
        // Providers, then the AppsFlyerSetup.
        return new ViewCache(settingsProviders, userProvider, sessionProviders);
    }
}

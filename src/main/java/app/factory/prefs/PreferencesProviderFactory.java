/*
 * Builds a new SettingsRepositoryImpl on each get() from three SharedPreferences instances and a
 * BuildInfo, each taken from its own provider.
 */
package app.factory.prefs;

import android.content.SharedPreferences;

import app.model5.BuildInfo;

import dagger.internal.Factory;
import javax.inject.Provider;

import javax.inject.Provider;

public final class PreferencesProviderFactory implements Factory {

    /**
     * The first two providers are typed, so get() needs no cast for them. The last two are raw, so
     * their results are cast, and this throws ClassCastException if they yield another type.
     */
    public final Provider<SharedPreferences> prefsDefaultProvider;
    public final Provider<SharedPreferences> prefsAssistantCacheProvider;
    public final Provider prefsTempProvider;
    public final Provider buildInfoProvider;

    public PreferencesProviderFactory(
        Provider<SharedPreferences> prefsDefaultProvider,
        Provider<SharedPreferences> prefsAssistantCacheProvider,
        Provider prefsTempProvider,
        Provider buildInfoProvider
    ) {
        this.prefsDefaultProvider = prefsDefaultProvider;
        this.prefsAssistantCacheProvider = prefsAssistantCacheProvider;
        this.prefsTempProvider = prefsTempProvider;
        this.buildInfoProvider = buildInfoProvider;
    }

    @Override
    public Object get() {
        SharedPreferences prefsDefault = prefsDefaultProvider.get();
        SharedPreferences prefsAssistantCache = prefsAssistantCacheProvider.get();
        SharedPreferences prefsTemp = (SharedPreferences) prefsTempProvider.get();
        BuildInfo buildInfo = (BuildInfo) buildInfoProvider.get();
        // Arguments keep the order default, assistant cache, temp, build info. Swapping two
        // SharedPreferences arguments would still compile but would mix up the stores.
        return new SettingsRepositoryImpl(prefsDefault, prefsAssistantCache, prefsTemp, buildInfo);
    }
}

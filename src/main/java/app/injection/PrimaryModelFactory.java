package app.injection;

import app.download.tracing.DownloadLifecycle;
import app.localization.TranslationSource;
import app.provider3.Providers;
import js.d_2;
import js.g_2;
import xs.a_2;

/**
 * Builds a new DownloadDataNewUseCase on each get, pulling a fresh value from every provider.
 */
public final class PrimaryModelFactory implements d_2 {
    public final a_2<Providers> repositoryProvider;
    public final a_2<TranslationSource> settingsProvider;
    public final g_2 configProvider;


    public PrimaryModelFactory(g_2 configProvider, a_2 repositoryProvider, a_2 settingsProvider) {

        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.configProvider = configProvider;
    }


    @Override
    public final Object get() {
        // The config provider is untyped, so its value is cast to DownloadLifecycle and throws if
        // the type differs.
        return new DownloadDataNewUseCase(this.repositoryProvider.get(), this.settingsProvider.get(), (DownloadLifecycle) this.configProvider.get());
    }
}

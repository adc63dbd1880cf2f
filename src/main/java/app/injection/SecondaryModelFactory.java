package app.injection;

import app.download.tracing.DownloadLifecycle;
import app.localization.TranslationSource;
import app.provider3.Providers;
import js.d_2;
import xs.a_2;

/**
 * Builds a new DownloadDataOldUseCase on each get; all three providers are typed, so no casts are
 * needed.
 */
public final class SecondaryModelFactory implements d_2 {
    public final a_2<Providers> repositoryProvider;
    public final a_2<TranslationSource> settingsProvider;
    public final a_2<DownloadLifecycle> configProvider;


    public SecondaryModelFactory(a_2<Providers> repositoryProvider, a_2<TranslationSource> settingsProvider, a_2<DownloadLifecycle> configProvider) {

        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.configProvider = configProvider;
    }


    @Override
    public final Object get() {
        return new DownloadDataOldUseCase(this.repositoryProvider.get(), this.settingsProvider.get(), this.configProvider.get());
    }
}

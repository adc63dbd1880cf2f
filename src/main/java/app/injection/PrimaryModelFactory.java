/*
 * Supplies a new DownloadDataNewUseCase on every get(), built from the current values of three
 * providers: the Providers repository, a TranslationSource, and a third one cast to
 * DownloadLifecycle.
 */
package app.injection;

import app.download.tracing.DownloadLifecycle;
import app.localization.TranslationSource;
import app.provider3.Providers;
import dagger.internal.Factory;
import javax.inject.Provider;
import javax.inject.Provider;

public final class PrimaryModelFactory implements Factory {
    public final Provider<Providers> repositoryProvider;
    public final Provider<TranslationSource> settingsProvider;
    public final Provider configProvider;


    /**
     * The parameters come in config, repository, settings order, which is not the order the use
     * case takes them, so callers must pass the config provider first.
     */
    public PrimaryModelFactory(Provider configProvider, Provider repositoryProvider, Provider settingsProvider) {

        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.configProvider = configProvider;
    }


    @Override
    public final Object get() {
        return new DownloadDataNewUseCase(this.repositoryProvider.get(), this.settingsProvider.get(), (DownloadLifecycle) this.configProvider.get());
    }
}

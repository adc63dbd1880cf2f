/*
 * Supplies a new DownloadDataOldUseCase on every get(), passing on the current values of typed
 * providers for the Providers repository, a TranslationSource and a DownloadLifecycle.
 */
package app.injection;

import app.download.tracing.DownloadLifecycle;
import app.localization.TranslationSource;
import app.provider3.Providers;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SecondaryModelFactory implements Factory {
    public final Provider<Providers> repositoryProvider;
    public final Provider<TranslationSource> settingsProvider;
    public final Provider<DownloadLifecycle> configProvider;


    public SecondaryModelFactory(Provider<Providers> repositoryProvider, Provider<TranslationSource> settingsProvider, Provider<DownloadLifecycle> configProvider) {

        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.configProvider = configProvider;
    }


    @Override
    public final Object get() {
        // All three providers are typed here, so no cast is needed and the arguments keep the
        // constructor's order.
        return new DownloadDataOldUseCase(this.repositoryProvider.get(), this.settingsProvider.get(), this.configProvider.get());
    }
}

/*
 * The repository it creates receives a remote data source and a remote service, both taken from
 * Dagger Lazy handles, plus an article mapper pulled from a plain provider and cast to
 * ArticleMapper. The Lazy handles keep returning their single instance across calls, while the
 * mapper comes from whatever the provider returns each time.
 */
package app.data.repository;

import app.learn.mapper.ArticleMapper;
import app.learn.remote.RemoteLearnDataSource;
import app.learn.remote.RemoteLearnService;
import javax.inject.Provider;
import dagger.Lazy;

/**
 * Provider that builds a new ArticlesRepositoryImpl on every get().
 */
public final class ProgressProvider implements Provider {
    public final Provider mapperProvider;
    public final Lazy<RemoteLearnService> statsProvider;
    public final Lazy<RemoteLearnDataSource> recordsProvider;

    public ProgressProvider(Lazy recordsProvider, Lazy statsProvider,
            Provider mapperProvider) {
        super();
        this.recordsProvider = recordsProvider;
        this.statsProvider = statsProvider;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public final Object get() {
        // Argument order follows the repository constructor: data source, then service, then
        // mapper.
        return new ArticlesRepositoryImpl(this.recordsProvider.get(),
                this.statsProvider.get(), (ArticleMapper) this.mapperProvider.get());
    }
}

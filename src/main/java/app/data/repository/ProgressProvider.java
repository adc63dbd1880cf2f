package app.data.repository;

import app.learn.mapper.ArticleMapper;
import app.learn.remote.LocalCacheDao;
import app.learn.remote.RemoteLearnService;
import chat.onboarding.ArticleMapperProvider;
import javax.inject.Provider;
import dependency.Lazy;

/**
 * Provider that builds a new ArticleRepositoryImpl on every get().
 */
public final class ProgressProvider implements Provider {
    public final ArticleMapperProvider mapperProvider;
    public final Lazy<RemoteLearnService> statsProvider;
    public final Lazy<LocalCacheDao> recordsProvider;

    public ProgressProvider(Lazy recordsProvider, Lazy statsProvider,
            ArticleMapperProvider mapperProvider) {
        super();
        this.recordsProvider = recordsProvider;
        this.statsProvider = statsProvider;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public final Object get() {
        // Argument order is records, stats, then mapper. The cast requires mapperProvider to yield
        // an ArticleMapper.
        return new ArticleRepositoryImpl(this.recordsProvider.get(),
                this.statsProvider.get(), (ArticleMapper) this.mapperProvider.get());
    }
}

/*
 * Builds a new GetLastOpenedLessonIdUseCase on each get() from three providers. They are resolved
 * in argument order: Providers, then AccountApi, then UserDataSource.
 */
package learn;

import app.data.source.UserDataSource;
import app.provider3.Providers;
import data.api.services.AccountApi;

public final class TripleProviderFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<Providers> pageProvider;
    public final javax.inject.Provider dataProvider;
    public final javax.inject.Provider<UserDataSource> cacheProvider;

    public TripleProviderFactory(javax.inject.Provider lazy, javax.inject.Provider weightHistoryProvider, javax.inject.Provider lazy2) {
        this.pageProvider = lazy;
        // weightHistoryProvider lands in dataProvider. It is raw, so its AccountApi cast fails
        // only when get() runs.
        this.dataProvider = weightHistoryProvider;
        this.cacheProvider = lazy2;
    }

    @Override
    public final Object get() {
        return new GetLastOpenedLessonIdUseCase(this.pageProvider.get(), (AccountApi) this.dataProvider.get(), this.cacheProvider.get());
    }
}

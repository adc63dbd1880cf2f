package learn;

import app.data.repository.WeightHistoryProvider;
import app.data.source.UserDataSource;
import app.provider3.Providers;
import data.api.services.AccountApi;

/**
 * Each get() call builds a new GetLastOpenedLessonIdUseCase, resolving all three providers in
 * field order: page, data, then cache.
 */
public final class TripleProviderFactory implements js.d_2 {
    public final xs.a_2<Providers> pageProvider;
    public final WeightHistoryProvider dataProvider;
    public final xs.a_2<UserDataSource> cacheProvider;

    public TripleProviderFactory(xs.a_2 lazy, WeightHistoryProvider weightHistoryProvider, xs.a_2 lazy2) {
        this.pageProvider = lazy;
        this.dataProvider = weightHistoryProvider;
        this.cacheProvider = lazy2;
    }

    @Override
    public final Object get() {
        // The data provider's result is cast to AccountApi, so it must yield an AccountApi or this
        // throws ClassCastException.
        return new GetLastOpenedLessonIdUseCase(this.pageProvider.get(), (AccountApi) this.dataProvider.get(), this.cacheProvider.get());
    }
}

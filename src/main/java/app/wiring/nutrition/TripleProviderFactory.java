/*
 * Builds a new ProductAccessRepositoryImpl on every get call from an ItemRepository, a
 * ResultCallback and a ValueMapper. The first two come from raw providers and are cast to those
 * types. The mapper comes from a Dagger Lazy, which hands back the same instance on each call.
 */
package app.wiring.nutrition;

import app.chart.ValueMapper;
import app.data2.ItemRepository;
import app.data2.ResultCallback;
import javax.inject.Provider;
import dagger.Lazy;

public final class TripleProviderFactory implements Provider {
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;
    public final Lazy<ValueMapper> thirdProvider;

    public TripleProviderFactory(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, Lazy thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public final Object get() {
        // Dependencies are resolved in field order on each call, and a provider yielding another
        // type fails the cast here.
        ItemRepository itemRepository = (ItemRepository) this.firstProvider.get();
        ResultCallback serviceCallback = (ResultCallback) this.secondProvider.get();
        ValueMapper valueMapper = this.thirdProvider.get();
        return new ProductAccessRepositoryImpl(itemRepository, serviceCallback, valueMapper);
    }
}

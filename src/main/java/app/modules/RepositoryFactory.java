/*
 * Dagger factory whose variant picks what get() builds from its two providers: a
 * FastingCurrentRemoteDataSource from a UserSource and a ValueMapper for 0, or a
 * TrackedFoodEntityMapper from a TrackerFoodMapper and a CalculatedServingMapper for any other
 * value.
 */
package app.modules;

import app.chart.ValueMapper;
import app.tracker.mapper.CalculatedServingMapper;
import app.tracker.mapper.TrackedFoodEntityMapper;
import app.tracker.mapper.TrackerFoodMapper;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.fasting.api.UserSource;

public final class RepositoryFactory implements Factory {
    // Selects which object get() builds.
    public final int variant;
    public final Provider repositoryProvider;
    public final javax.inject.Provider sourceProvider;

    /**
     * Unlike the other variant-based factories in this document, this one takes the variant as its
     * first argument.
     */
    public RepositoryFactory(int i, Provider provider, javax.inject.Provider lazy) {
        this.variant = i;
        this.repositoryProvider = provider;
        this.sourceProvider = lazy;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                return new FastingCurrentRemoteDataSource((UserSource) this.repositoryProvider.get(), (ValueMapper) this.sourceProvider.get());
            default:
                return new TrackedFoodEntityMapper((TrackerFoodMapper) ((Provider) this.repositoryProvider).get(), (CalculatedServingMapper) ((Provider) this.sourceProvider).get());
        }
    }
}

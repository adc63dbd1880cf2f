/*
 * Dagger factory that wraps one provider's value in a data source: variant 0 builds a
 * FeaturesAvailabilityLocalDataSource around a FeaturesAvailabilityDao, and any other variant
 * builds a PersonalDataRemoteDataSource around a PersonalDataApi.
 */
package app.providers2;

import features.availability.FeaturesAvailabilityDao;
import dagger.internal.Factory;
import javax.inject.Provider;
import user.datamanagement.remote.PersonalDataRemoteDataSource;
import user.personaldata.api.PersonalDataApi;

public final class ProviderFactory implements Factory {
    // Selects which data source get() builds.
    public final int variant;
    public final Provider delegate;

    public ProviderFactory(Provider provider, int i) {
        this.variant = i;
        this.delegate = provider;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                // The delegate must yield the type that matches the variant, otherwise the cast
                // throws ClassCastException on each get().
                return new FeaturesAvailabilityLocalDataSource((FeaturesAvailabilityDao) this.delegate.get());
            default:
                return new PersonalDataRemoteDataSource((PersonalDataApi) this.delegate.get());
        }
    }
}

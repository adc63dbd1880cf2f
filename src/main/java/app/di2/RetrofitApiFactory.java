package app.di2;

import app.api.service.MobileApi;
import app.featuresavailability.api.FeaturesAvailabilityApi;
import app.features.FeaturesAvailabilityAdapter;

import fasting.history.api.SolriNexApi;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import javax.inject.Provider;

import retrofit2.Retrofit;

import support.HashHelper;

import dagger.internal.Preconditions;

/**
 * Provider that builds two Retrofit services or a features adapter, chosen by variant.
 */
public final class RetrofitApiFactory implements Provider {
    // Selects which object get() builds.
    public final int variant;
    public final Provider provider;

    // The first argument is accepted but not used.
    public RetrofitApiFactory(final Object owner, final DoubleCheck provider, final int variant) {
        this.variant = variant;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // Variants 0 and 1 need the provider to be a DoubleCheck holding a Retrofit; other
        // values reach the default branch.
        switch (this.variant) {
            case 0: {
                final SolriNexApi solriNexApi = (SolriNexApi) HashHelper.createService((Retrofit) ((DoubleCheck) this.provider).get(), "retrofit", SolriNexApi.class, "create(...)");
                // Null from service creation is rejected here, so callers never receive a null
                // service.
                Preconditions.checkNotNullFromProvides(solriNexApi);
                return solriNexApi;
            }
            case 1: {
                final MobileApi mobileApi = (MobileApi) HashHelper.createService((Retrofit) ((DoubleCheck) this.provider).get(), "retrofit", MobileApi.class, "create(...)");
                Preconditions.checkNotNullFromProvides(mobileApi);
                return mobileApi;
            }
            default:
                // Only the default branch uses the provider through the Provider interface
                // without a further cast.
                return new FeaturesAvailabilityAdapter((FeaturesAvailabilityApi) this.provider.get());
        }
    }

    public RetrofitApiFactory(final Provider provider) {
        // Fixed to variant 2, the only variant that works with any Provider.
        this.variant = 2;
        this.provider = provider;
    }
}

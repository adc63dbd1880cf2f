/*
 * Provider that builds one of two use cases from three Lazy values, with variant choosing which.
 * What first, second and third hold depends on the variant, so the caller must pass them in the
 * order that branch casts them. A mismatch throws ClassCastException in get().
 */
package app.products.billing;

import app.analytics6.AppsFlyerSetup;
import app.preferences.AppPreferences;
import app.provider3.Providers;
import app.rating.MarkRateUsAsShownUseCase;
import app.result.ResultSource;

import billing.BillingRepository;

import dagger.Lazy;

import javax.inject.Provider;

public final class DataFactory implements Provider {
    // Selects which object get() builds.
    public final int variant;
    public final Lazy first;
    public final Lazy second;
    public final Lazy third;

    public DataFactory(final Lazy lazy, final Lazy lazy2, final Lazy lazy3, final int variant) {
        this.variant = variant;
        this.first = lazy;
        this.second = lazy2;
        this.third = lazy3;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                return new GetConsultationsBillingProductUseCase((BillingRepository) this.first.get(), (ResultSource) this.second.get(), (Providers) this.third.get());
            // The locals spell out the mapping, because the use case takes preferences, then
            // providers, then the setup object, which differs from the field order.
            default: {
                final Providers providers = (Providers) this.first.get();
                final AppPreferences appPreferences = (AppPreferences) this.second.get();
                final AppsFlyerSetup appsFlyerSetup = (AppsFlyerSetup) this.third.get();
                return new MarkRateUsAsShownUseCase(appPreferences, providers, appsFlyerSetup);
            }
        }
    }
}

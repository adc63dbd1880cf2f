/*
 * The kind field selects what get builds, and each call makes a new object. Kind 0 yields a
 * FastingViewModel from the Providers and a ProfileApi. Every other kind yields a
 * RemoveTrackedFoodUseCase from the Providers and a FoodLogApi. The Providers object always comes
 * from the Lazy source.
 */
package app.wiring.providers;

import app.data.repository.NutritionProvider;
import app.domain.trackers.RemoveTrackedFoodUseCase;
import app.provider3.Providers;
import data.api.services.FoodLogApi;
import data.api.services.ProfileApi;
import javax.inject.Provider;
import javax.inject.Provider;
import dagger.Lazy;

public final class PairProviderFactory implements Provider {
    public final int kind;
    public final Lazy firstSource;
    public final Provider secondSource;

    /**
     * The constructor takes the second source before the first, so argument order differs from
     * field order.
     */
    public PairProviderFactory(int kind, Provider secondSource, Lazy firstSource) {
        this.kind = kind;
        this.firstSource = firstSource;
        this.secondSource = secondSource;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                Providers providers = (Providers) firstSource.get();
                ProfileApi profileApi = (ProfileApi) secondSource.get();
                return new FastingViewModel(providers, profileApi);
            }
            // Any kind other than 0, including negative values, lands here.
            default: {
                Providers providers = (Providers) firstSource.get();
                // Here the FoodLogApi is reached through the NutritionProvider view of the second
                // source, not through a plain Provider call.
                FoodLogApi foodLogApi = (FoodLogApi) ((NutritionProvider) secondSource).get();
                return new RemoveTrackedFoodUseCase(providers, foodLogApi);
            }
        }
    }
}

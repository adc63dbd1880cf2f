/*
 * Chooses by kind which object get constructs, making a new one each call. Kind 0 gives a
 * ConfirmEatingGroupAction from the Providers and a ProfileApi. Any other kind gives a
 * RemoveTrackedFoodUseCase2 from the Providers and a FoodLogApi. The Providers object is always
 * taken from the Lazy source, and the second source is cast to what each branch expects.
 */
package app.wiring.providers;

import app.data.repository.NutritionProvider;
import app.domain.trackers.RemoveTrackedFoodUseCase2;
import app.provider3.Providers;
import data.api.services.FoodLogApi;
import data.api.services.ProfileApi;
import javax.inject.Provider;
import javax.inject.Provider;
import dagger.Lazy;

public final class PairProviderFactoryAlt implements Provider {
    public final int kind;
    public final Lazy firstSource;
    public final Provider secondSource;

    /**
     * Arguments arrive as kind, second source, then first source, so callers must follow this
     * order rather than the field order.
     */
    public PairProviderFactoryAlt(int kind, Provider secondSource, Lazy firstSource) {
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
                // The second source must yield a ProfileApi for kind 0, or the cast above fails.
                return new ConfirmEatingGroupAction(providers, profileApi);
            }
            // Every kind except 0, negative ones included, takes this branch.
            default: {
                Providers providers = (Providers) firstSource.get();
                // Casts the second source to NutritionProvider; a plain Provider here throws
                // ClassCastException.
                FoodLogApi foodLogApi = (FoodLogApi) ((NutritionProvider) secondSource).get();
                return new RemoveTrackedFoodUseCase2(providers, foodLogApi);
            }
        }
    }
}

/*
 * One factory class for two bindings chosen by kind. It reads delegate first and provider second.
 * Kind 0 produces the HasProductAccessUseCase that RepositoryFactory wraps in its async variant,
 * and any other kind produces StartMealPlanViewModel.
 */
package feature.factory;

import app.featurestate.FeatureStateSource;
import app.notifications3.StartMealPlanViewModel;
import app.usecases.mealplan.GetWeekMealPlanUseCase;
import app.provider3.Providers;
import analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskFactory implements Factory {
    public final int kind;
    public final Factory delegate;
    public final Provider provider;

    /**
     * kind comes last in the argument list, unlike RepositoryFactory, which takes it first.
     */
    public TaskFactory(Factory delegate, Provider provider, int kind) {
        this.kind = kind;
        this.delegate = delegate;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                FeatureStateSource featureStateSource =
                        (FeatureStateSource) delegate.get();
                Providers providers = (Providers) provider.get();
                return new HasProductAccessUseCase(featureStateSource, providers);
            }
            default: {
                // For any kind other than 0, delegate must yield a GetWeekMealPlanUseCase and
                // provider an Analytics instance.
                return new StartMealPlanViewModel(
                        (GetWeekMealPlanUseCase) delegate.get(),
                        (Analytics) provider.get());
            }
        }
    }
}

package feature.factory;

import app.featurestate.FeatureStateSource;
import app.notifications3.StartMealPlanViewModel;
import app.usecases.mealplan.GetWeekMealPlanUseCase;
import app.wiring.nutrition.TripleProviderFactory;
import app.provider3.Providers;
import analytics.Analytics;
import learn.GetWeekMealPlanUseCaseFactory;

import js.d_2;

import xs.a_2;

/**
 * Creates a product access use case for kind 0 and a meal plan view model otherwise.
 */
public final class TaskFactory implements d_2 {
    public final int kind;
    public final d_2 delegate;
    public final a_2 provider;

    /**
     * Kind is the last parameter here, unlike the sibling factories that take it first.
     */
    public TaskFactory(d_2 delegate, a_2 provider, int kind) {
        this.kind = kind;
        this.delegate = delegate;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                // Kind 0 requires the delegate to be a TripleProviderFactory.
                FeatureStateSource featureStateSource =
                        (FeatureStateSource) ((TripleProviderFactory) delegate).get();
                Providers providers = (Providers) provider.get();
                return new HasProductAccessUseCase(featureStateSource, providers);
            }
            default: {
                // The default branch requires the delegate to be a GetWeekMealPlanUseCaseFactory.
                return new StartMealPlanViewModel(
                        (GetWeekMealPlanUseCase) ((GetWeekMealPlanUseCaseFactory) delegate).get(),
                        (Analytics) provider.get());
            }
        }
    }
}

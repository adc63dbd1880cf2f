/*
 * Maps a single string argument, taken as a meal id, onto MealsController.onActivePlanMealClick
 * for an active plan. The ItemsContentFunction, QuariRix, Meal and ActivePlanState are fixed when
 * the instance is built and are passed before the string on every call; the controller's return
 * value is returned as is.
 */
package app.mealplan.ui2;

import Ls.ItemsContentFunction;

import app.mealplan3.PlanDayState;
import app.meal.Meal;
import app.model5.QuariRix;

import com.veltelio.uniwell.presentation.home.screens.mealplan.adapter.controllers.MealsController;

import kotlin.jvm.functions.Function1;

/**
 * Forwards a meal id to {@link MealsController} together with the captured arguments of an
 * active plan.
 */
public final class MealsRouterLambda implements Function1 {
    public final ItemsContentFunction router;

    public final QuariRix imageLoader;

    public final Meal callbacks;

    public final PlanDayState.ActivePlanState mealSection;

    public MealsRouterLambda(ItemsContentFunction router, QuariRix imageLoader, Meal callbacks,
            PlanDayState.ActivePlanState mealSection) {
        this.router = router;
        this.imageLoader = imageLoader;
        this.callbacks = callbacks;
        this.mealSection = mealSection;
    }

    @Override
    public final Object invoke(Object value) {
        // The cast throws ClassCastException for any non-String value, and null is forwarded as a
        // null id.
        String text = (String) value;
        PlanDayState.ActivePlanState capturedSection = this.mealSection;
        Meal capturedCallbacks = this.callbacks;
        QuariRix capturedImageLoader = this.imageLoader;
        return MealsController.onActivePlanMealClick(router, capturedImageLoader, capturedCallbacks, capturedSection,
                text);
    }
}

/*
 * Handles a meal-id callback for a day plan by calling MealsController.onDayPlanMealClick with the
 * captured controller, QuariRix, Meal and DayMealPlanUiModel, followed by the id. Copying the
 * fields into locals has no effect on ordering; the controller receives the arguments in the order
 * written in the call itself.
 */
package app.mealplan.ui2;

import app.mealplan3.DayMealPlanUiModel;
import app.meal.Meal;
import app.model5.QuariRix;

import com.veltelio.uniwell.presentation.home.screens.mealplan.adapter.controllers.MealsController;

import kotlin.jvm.functions.Function1;

/**
 * Forwards a meal id to {@link MealsController} together with the captured arguments.
 */
public final class MealsNameLambda implements Function1 {
    public final MealsController controller;

    public final QuariRix router;

    public final Meal callbacks;

    public final DayMealPlanUiModel mealState;

    public MealsNameLambda(MealsController controller, QuariRix router, Meal callbacks,
            DayMealPlanUiModel mealState) {
        this.controller = controller;
        this.router = router;
        this.callbacks = callbacks;
        this.mealState = mealState;
    }

    @Override
    public final Object invoke(Object mealId) {
        DayMealPlanUiModel capturedMealState = this.mealState;
        // A non-String argument throws ClassCastException, while a null passes through to the
        // controller.
        String capturedMealId = (String) mealId;
        QuariRix capturedRouter = this.router;
        Meal capturedCallbacks = this.callbacks;
        return MealsController.onDayPlanMealClick(controller, capturedRouter, capturedCallbacks,
                capturedMealState, capturedMealId);
    }
}

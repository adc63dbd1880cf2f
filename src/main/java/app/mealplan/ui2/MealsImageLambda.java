/*
 * Turns a two-argument click callback, a meal id plus the ImageView shown for it, into a call to
 * MealsController.onDayPlanMealImageClick. The controller, QuariRix, Meal and DayMealPlanUiModel
 * are fixed at construction, so every invocation reuses the same day-plan state; only the id and
 * the view vary per call.
 */
package app.mealplan.ui2;

import android.widget.ImageView;

import app.mealplan3.DayMealPlanUiModel;
import app.meal.Meal;
import app.model5.QuariRix;

import com.veltelio.uniwell.presentation.home.screens.mealplan.adapter.controllers.MealsController;

import kotlin.jvm.functions.Function2;

/**
 * Forwards a meal id and its image view to {@link MealsController} together with the
 * captured arguments.
 */
public final class MealsImageLambda implements Function2 {
    public final MealsController controller;

    public final QuariRix router;

    public final Meal callbacks;

    public final DayMealPlanUiModel mealState;

    public MealsImageLambda(MealsController controller, QuariRix router, Meal callbacks,
            DayMealPlanUiModel mealState) {
        this.controller = controller;
        this.router = router;
        this.callbacks = callbacks;
        this.mealState = mealState;
    }

    @Override
    public final Object invoke(Object mealId, Object imageView) {
        // Both casts throw ClassCastException unless the caller passes a String and an ImageView,
        // in that order.
        String capturedMealId = (String) mealId;
        ImageView capturedImageView = (ImageView) imageView;
        QuariRix capturedRouter = this.router;
        Meal capturedCallbacks = this.callbacks;
        DayMealPlanUiModel capturedMealState = this.mealState;
        return MealsController.onDayPlanMealImageClick(controller, capturedRouter, capturedCallbacks, capturedMealState,
                capturedMealId, capturedImageView);
    }
}

/*
 * Handles image clicks for an active plan: invoke takes a key string and an ImageView and passes
 * them, after the captured ImageTarget, QuariRix, Meal and ActivePlanState, to
 * MealsController.onActivePlanMealImageClick. The plan state is captured once, so a newer
 * ActivePlanState needs a new instance of this class.
 */
package app.mealplan.ui2;

import Ls.ImageTarget;

import android.widget.ImageView;

import app.mealplan3.PlanDayState;
import app.meal.Meal;
import app.model5.QuariRix;

import com.veltelio.uniwell.presentation.home.screens.mealplan.adapter.controllers.MealsController;

import kotlin.jvm.functions.Function2;

/**
 * Forwards a meal id and its image view to {@link MealsController} together with the
 * captured arguments of an active plan.
 */
public final class MealsImageSectionLambda implements Function2 {
    public final ImageTarget router;

    public final QuariRix imageLoader;

    public final Meal callbacks;

    public final PlanDayState.ActivePlanState mealSection;

    public MealsImageSectionLambda(ImageTarget router, QuariRix imageLoader, Meal callbacks,
            PlanDayState.ActivePlanState mealSection) {
        this.router = router;
        this.imageLoader = imageLoader;
        this.callbacks = callbacks;
        this.mealSection = mealSection;
    }

    @Override
    public final Object invoke(Object key, Object itemView) {
        String text = (String) key;
        ImageView view = (ImageView) itemView;
        QuariRix capturedImageLoader = this.imageLoader;
        Meal capturedCallbacks = this.callbacks;
        PlanDayState.ActivePlanState capturedSection = this.mealSection;
        // The first argument is the captured ImageTarget rather than a controller instance; the
        // per-call key and view come last.
        return MealsController.onActivePlanMealImageClick(router, capturedImageLoader, capturedCallbacks, capturedSection,
                text, view);
    }
}

/*
 * Adapts a one-argument callback that takes a meal id string into a call to
 * MealsController.onQuariRixClick, which also receives the captured Function2, QuariRix and Meal.
 * Whatever onQuariRixClick returns is handed back unchanged.
 */
package app.mealplan.ui2;

import app.meal.Meal;
import app.model5.QuariRix;

import com.veltelio.uniwell.presentation.home.screens.mealplan.adapter.controllers.MealsController;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Forwards a meal id to {@link MealsController} together with the captured callback and
 * arguments.
 */
public final class MealsCallbackLambda implements Function1 {
    public final Function2 callback;
    public final QuariRix imageLoader;

    public final Meal callbacks;

    public MealsCallbackLambda(Function2 callback, QuariRix imageLoader, Meal callbacks) {
        this.callback = callback;
        this.imageLoader = imageLoader;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object value) {
        Meal capturedCallbacks = this.callbacks;
        // The argument is cast to String, so a value of another type throws ClassCastException
        // here, before the controller is reached.
        String mealId = (String) value;
        QuariRix capturedImageLoader = this.imageLoader;
        return MealsController.onQuariRixClick(callback, capturedImageLoader, capturedCallbacks, mealId);
    }
}

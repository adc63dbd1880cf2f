package app.mealplan.ui2;

import app.mealplan3.IngredientModel;

import com.veltelio.uniwell.presentation.home.screens.mealplan.adapter.controllers.IngredientDetailsController;

import kotlin.jvm.functions.Function0;

/**
 * Deferred call: kind 0 forwards to the ingredient-details controller; any other kind is
 * Intercom's ticket-detail lambda, which the served SDK keeps.
 */
public final class DeferredMealCallback implements Function0 {
    public final int kind;
    public final Object controller;
    public final Object state;

    public DeferredMealCallback(int kind, Object controller, Object state) {
        this.kind = kind;
        this.controller = controller;
        this.state = state;
    }

    @Override
    public Object invoke() {
        // Kind selects how controller and state are cast; a mismatched kind and argument pair
        // fails with ClassCastException.
        switch (kind) {
            case 0 -> {
                // For kind 0 the state must be a meal model and the controller an
                // ingredient-details controller.
                IngredientModel.MealModel meal = (IngredientModel.MealModel) state;
                return IngredientDetailsController.onMealClicked((IngredientDetailsController) controller, meal);
            }
            default -> {
                // Intercom's own lambda (TicketDetailContentKt.g), merged here by the optimizer; the served SDK keeps its copy.
                throw new IllegalStateException("Intercom lambda: the served SDK keeps it (TicketDetailContentKt.g, private)");
            }
        }
    }
}

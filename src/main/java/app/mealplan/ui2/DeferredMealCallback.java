package app.mealplan.ui2;

import app.mealplan3.IngredientModel;

import com.veltelio.uniwell.presentation.home.screens.mealplan.adapter.controllers.IngredientDetailsController;

import io.intercom.android.sdk.tickets.TicketDetailContentKt;
import io.intercom.android.sdk.tickets.TicketDetailState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Deferred call: kind 0 forwards to the ingredient-details controller, any other kind to the
 * ticket-detail content.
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
                // Any non-zero kind treats the controller as a one-argument callback and the state
                // as ticket content state.
                Function1 onContactClicked = (Function1) controller;
                TicketDetailState.TicketDetailContentState ticket =
                        (TicketDetailState.TicketDetailContentState) state;
                return TicketDetailContentKt.g(onContactClicked, ticket);
            }
        }
    }
}

/*
 * Supplies a no-argument callback that, each time it runs, calls
 * ShoppingListController.onShoppingItemClick with the captured controller, Ingredient and
 * CategoryPeriod and returns that call's result. Nothing is computed at invocation, so repeated
 * calls pass identical arguments, and a different item needs a new instance.
 */
package app.mealplan.ui2;

import app.mealplan3.MealPlanPeriod;
import app.model5.Ingredient;

import com.veltelio.uniwell.presentation.home.screens.mealplan.adapter.controllers.ShoppingListController;

import kotlin.jvm.functions.Function0;

/**
 * Forwards a shopping-list item to {@link ShoppingListController} together with the captured
 * arguments.
 */
public final class ShoppingListItemCallback implements Function0 {
    public final ShoppingListController controller;
    public final Ingredient shoppingState;

    public final MealPlanPeriod.CategoryPeriod item;

    public ShoppingListItemCallback(ShoppingListController controller,
            Ingredient shoppingState, MealPlanPeriod.CategoryPeriod item) {
        this.controller = controller;
        this.shoppingState = shoppingState;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        MealPlanPeriod.CategoryPeriod shoppingItem = this.item;
        return ShoppingListController.onShoppingItemClick(controller, shoppingState, shoppingItem);
    }
}

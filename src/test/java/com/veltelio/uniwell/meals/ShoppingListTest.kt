package com.veltelio.uniwell.meals

import app.mealplan3.ContentType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Shopping list chip switches the meal plan tab to the shopping list of the selected week. The list's
 * ingredients need the session's token on the server calls (see MealsWalk).
 */
@RunWith(RobolectricTestRunner::class)
class ShoppingListTest {

    @Test
    fun shoppingListChipSwitchesToTheList() {
        assertEquals(ContentType.ShoppingList, MealsWalk.switch(MealsWalk.signedInPlan(), "Shopping list"))
    }
}

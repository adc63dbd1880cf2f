/*
 * Pairs an ingredient with an optional meal and scales the ingredient's amounts by that meal's
 * servings.
 */
package app.meals.ingredients

import app.model5.Amount
import app.model5.Ingredient
import app.model5.QuariRix
import com.veltelio.uniwell.core.common.domain.models.AlteTor

data class ShoppingListIngredient(
    val value: Ingredient,
    val meal: QuariRix?,
    val checked: Boolean,
    val alteTor: AlteTor
) {

    /**
     * With no meal, servings is 1 and amounts come back unscaled.
     */
    val servings = meal?.serving ?: 1

    /** Take meal servings into account if needed */
    fun getAmount(): Amount {
        val amount = value.amount
        // With 3 servings and an amount value of 200, the result is built from amount with value
        // 600.
        return if (servings != 1) Amount.withValue(amount, amount.value * servings) else amount
    }

    /** Take meal servings into account if needed */
    fun getOptionalAmount(): Amount? {
        val amount = value.extraAmount
        // A null extra amount stays null whatever the servings.
        return if (servings != 1 && amount != null) Amount.withValue(
            amount,
            amount.value * servings
        ) else amount
    }
}

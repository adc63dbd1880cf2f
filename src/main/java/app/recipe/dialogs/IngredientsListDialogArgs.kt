/*
 * Rebuilds the ingredient list dialog's navigation arguments from a Bundle, with the meal
 * calculation id as the only required string.
 */
package app.recipe.dialogs

import android.os.Bundle
import androidx.navigation.NavArgs

data class IngredientsListDialogArgs(
    val mealCalculationId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IngredientsListDialogArgs {
            bundle.setClassLoader(IngredientsListDialogArgs::class.java.classLoader)
            val __mealCalculationId: String
            // A missing key and a key mapped to null both throw IllegalArgumentException, so a
            // returned instance always holds a non-null id.
            if (bundle.containsKey("mealCalculationId")) {
                __mealCalculationId = bundle.getString("mealCalculationId")
                    ?: throw IllegalArgumentException("Argument \"mealCalculationId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"mealCalculationId\" is missing and does not have an android:defaultValue")
            }
            return IngredientsListDialogArgs(__mealCalculationId)
        }
    }
}

/*
 * Rebuilds the recipe options sheet's navigation arguments from a Bundle, requiring the ingredient
 * name and id as non-null strings.
 */
package app.recipe.dialogs

import android.os.Bundle
import androidx.navigation.NavArgs

data class RecipeOptionsBottomSheetArgs(
    val ingredientName: String,
    val ingredientId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecipeOptionsBottomSheetArgs {
            // The name is read first, then the id. The first missing key or null value throws
            // IllegalArgumentException naming that argument, so nothing is built from a partial
            // bundle.
            bundle.setClassLoader(RecipeOptionsBottomSheetArgs::class.java.classLoader)
            val __ingredientName: String
            if (bundle.containsKey("ingredientName")) {
                __ingredientName = bundle.getString("ingredientName")
                    ?: throw IllegalArgumentException("Argument \"ingredientName\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"ingredientName\" is missing and does not have an android:defaultValue")
            }
            val __ingredientId: String
            if (bundle.containsKey("ingredientId")) {
                // An id that is present but null fails the same way as a missing one, only with a
                // different message.
                __ingredientId = bundle.getString("ingredientId") ?: throw IllegalArgumentException("Argument \"ingredientId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"ingredientId\" is missing and does not have an android:defaultValue")
            }
            return RecipeOptionsBottomSheetArgs(__ingredientName, __ingredientId)
        }
    }
}

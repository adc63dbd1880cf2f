/*
 * toBundle and fromBundle are inverses: one writes the screen data as a Parcelable, the other
 * reads it back and rejects a bundle that lacks it or holds null.
 */
package dialogs

import android.os.Bundle
import androidx.navigation.NavArgs
import com.veltelio.uniwell.presentation.recipe.models.RecipePortionScreenData

/**
 * Arguments of the portion sheet: the screen data that every action into it puts under "data".
 */
data class RecipePortionBottomSheetArgs(val screenData: RecipePortionScreenData) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putParcelable("data", screenData) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecipePortionBottomSheetArgs {
            // The class loader is set before reading, so the Bundle can create
            // RecipePortionScreenData, an app class rather than a framework class.
            bundle.classLoader = RecipePortionBottomSheetArgs::class.java.classLoader
            // A bundle without the key fails here with IllegalArgumentException, before any read.
            require(bundle.containsKey("data")) { "Required argument \"data\" is missing and does not have an android:defaultValue" }
            @Suppress("DEPRECATION")
            val data = requireNotNull(bundle.getParcelable<RecipePortionScreenData>("data")) {
                "Argument \"data\" is marked as non-null but was passed a null value."
            }
            return RecipePortionBottomSheetArgs(data)
        }
    }
}

package recipe

import android.os.Bundle
import androidx.navigation.NavArgs
import com.veltelio.uniwell.presentation.recipe.models.RecipeSwapScreenData

/** Arguments of the swap-ingredient screen, as the recipe screen's and the editor's actions put them (under "data"). */
data class RecipeSwapScreenData2(val recipeSwapScreenData: RecipeSwapScreenData) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): RecipeSwapScreenData2 {
            bundle.classLoader = RecipeSwapScreenData2::class.java.classLoader
            val data = bundle.getParcelable<RecipeSwapScreenData>("data")
                ?: throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
            return RecipeSwapScreenData2(data)
        }
    }
}

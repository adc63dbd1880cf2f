/*
 * Navigation directions from the swap-ingredient screen to the recipe portion screen, carrying one
 * RecipePortionScreenData under the key data. The arguments getter decides at runtime how to store
 * it. It stores it as a Parcelable if the class implements Parcelable, otherwise as a
 * Serializable, and throws if the class is neither.
 */
package app.recipe.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.recipe.models.RecipePortionScreenData
import java.io.Serializable

public data class ToRecipePortionAction(public val portionScreenData: RecipePortionScreenData) : NavDirections {
   public override val actionId: Int
      get() {
         return R.id.action_recipe_swap_ingredient_fragment_to_recipe_portion;
      }


   public override val arguments: Bundle
      get() {
         val result: Bundle = Bundle();
         // Parcelable is checked first, so a class implementing both is stored as a Parcelable.
         if (Parcelable::class.java.isAssignableFrom(RecipePortionScreenData::class.java)) {
            result.putParcelable("data", this.portionScreenData as Parcelable);
         } else {
            if (!Serializable::class.java.isAssignableFrom(RecipePortionScreenData::class.java)) {
               throw UnsupportedOperationException(RecipePortionScreenData::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            result.putSerializable("data", this.portionScreenData as Serializable);
         }

         return result;
      }

   public override fun toString(): String {
      return "ActionRecipeSwapIngredientFragmentToRecipePortion(data=" + this.portionScreenData + ")";
   }
}

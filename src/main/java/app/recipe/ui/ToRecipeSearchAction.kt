/*
 * Navigation directions from the swap-ingredient screen to the ingredient search screen. The
 * arguments getter writes three keys: isMicrophoneClicked, eventType and data. It stores the data
 * as a Parcelable before trying Serializable and throws if its class supports neither.
 */
package app.recipe.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.recipe.models.RecipeSearchScreenData
import java.io.Serializable

public data class ToRecipeSearchAction(public val isMicrophoneClicked: Boolean, public val searchData: RecipeSearchScreenData) : NavDirections {
   /**
    * Declared in the body rather than the constructor, so the data class's equals, copy and
    * componentN functions ignore it; every instance holds the same value.
    */
   public val eventType: String = "swap"

   public override val actionId: Int
      get() {
         return R.id.action_recipe_swap_ingredient_fragment_to_recipe_search_ingredient_fragment;
      }


   public override val arguments: Bundle
      get() {
         val result: Bundle = Bundle();
         result.putBoolean("isMicrophoneClicked", this.isMicrophoneClicked);
         result.putString("eventType", this.eventType);
         if (Parcelable::class.java.isAssignableFrom(RecipeSearchScreenData::class.java)) {
            result.putParcelable("data", this.searchData as Parcelable);
         } else {
            if (!Serializable::class.java.isAssignableFrom(RecipeSearchScreenData::class.java)) {
               throw UnsupportedOperationException(RecipeSearchScreenData::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            result.putSerializable("data", this.searchData as Serializable);
         }

         return result;
      }

   // The fixed event type takes part in the hash as well
   public override fun hashCode(): Int {
      // Because eventType is the same for every instance, two actions equal by flag and data still
      // get equal hashes.
      return (this.isMicrophoneClicked.hashCode() * 31 + this.eventType.hashCode()) * 31 + this.searchData.hashCode();
   }

   public override fun toString(): String {
      return "ActionRecipeSwapIngredientFragmentToRecipeSearchIngredientFragment(isMicrophoneClicked=" + this.isMicrophoneClicked + ", eventType=" + this.eventType + ", data=" + this.searchData + ")";
   }
}

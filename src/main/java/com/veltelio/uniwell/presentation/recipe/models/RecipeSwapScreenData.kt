/*
 * Holds the same identifiers as the search screen data for a recipe swap screen as a Parcelable,
 * written in declaration order and read back positionally by SwapCreator.
 */
package com.veltelio.uniwell.presentation.recipe.models

import android.os.Parcel
import android.os.Parcelable

data class RecipeSwapScreenData(
    val mealId: String?,
    val courseCalculationId: String,
    val customRecipeId: String?,
    val ingredientId: String,
    val originalIngredientCalories: Int,
    val selectedTypeUnits: Float,
    val navDestinationId: Int,
) : Parcelable {

    class SwapCreator : Parcelable.Creator<RecipeSwapScreenData> {
        override fun createFromParcel(parcel: Parcel): RecipeSwapScreenData {
            // Only mealId and customRecipeId are read as nullable; the !! on the other two strings
            // throws NullPointerException if null was stored there.
            return RecipeSwapScreenData(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RecipeSwapScreenData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecipeSwapScreenData> = SwapCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write order must stay in step with createFromParcel, since values are matched by
        // position only and a reordering would misassign fields without failing.
        dest.writeString(mealId)
        dest.writeString(courseCalculationId)
        dest.writeString(customRecipeId)
        dest.writeString(ingredientId)
        dest.writeInt(originalIngredientCalories)
        dest.writeFloat(selectedTypeUnits)
        dest.writeInt(navDestinationId)
    }
}

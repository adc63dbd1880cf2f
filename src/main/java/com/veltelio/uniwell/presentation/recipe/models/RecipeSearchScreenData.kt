/*
 * Bundles the identifiers a recipe search screen receives into a Parcelable, written field by
 * field in declaration order and read back positionally by SearchCreator.
 */
package com.veltelio.uniwell.presentation.recipe.models

import android.os.Parcel
import android.os.Parcelable

data class RecipeSearchScreenData(
    val mealId: String?,
    val courseCalculationId: String,
    val customRecipeId: String?,
    val ingredientId: String,
    val originalIngredientCalories: Int,
    val selectedTypeUnits: Float,
    val navDestinationId: Int,
) : Parcelable {

    class SearchCreator : Parcelable.Creator<RecipeSearchScreenData> {
        override fun createFromParcel(parcel: Parcel): RecipeSearchScreenData {
            // mealId and customRecipeId may be null; the other strings use !!, so a null in their
            // slots throws NullPointerException on read.
            return RecipeSearchScreenData(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RecipeSearchScreenData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecipeSearchScreenData> = SearchCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Order must mirror createFromParcel exactly, because Parcel stores values without names
        // and swapping two strings would assign them to the wrong fields without any error.
        dest.writeString(mealId)
        dest.writeString(courseCalculationId)
        dest.writeString(customRecipeId)
        dest.writeString(ingredientId)
        dest.writeInt(originalIngredientCalories)
        dest.writeFloat(selectedTypeUnits)
        dest.writeInt(navDestinationId)
    }
}

/*
 * Carries the state a recipe portion screen needs across Android navigation as a Parcelable, plus
 * two calculations on it. scaleAmount turns an entered amount into calories using the portion
 * whose unit type matches. portionStatus rates a calorie value against the ingredient's original
 * calories. writeToParcel and PortionCreator.createFromParcel must handle the fields in the same
 * order, so adding or moving a field means changing both.
 */
package com.veltelio.uniwell.presentation.recipe.models

import app.model5.Amount.AmountUnit
import app.units2.UnitSystem
import app.recipe.model.AmountPortion
import app.recipe.model.CalorieStatus
import app.recipe.model.IngredientAction
import android.os.Parcel
import android.os.Parcelable

data class RecipePortionScreenData(
    val courseCalculationId: String,
    val customRecipeId: String?,
    val actionType: IngredientAction,
    val selectedType: AmountUnit,
    val selectedTypeUnits: Float,
    val portionAmount: AmountPortion,
    val portionExtraAmount: AmountPortion?,
    val name: String,
    val ingredientId: String,
    val originalIngredientCalories: Int,
    val imageUrl: String?,
    val unitSystem: UnitSystem,
    val navDestinationId: Int,
) : Parcelable {

    /**
     * Multiplies the amount by the per-unit value of the portion matching [currentType];
     * falls back to the extra portion, or 0 when there is none.
     */
    fun scaleAmount(amount: Float, currentType: AmountUnit): Float {
        // Zero or negative input returns 0 before either portion is consulted; e.g. amount 3 on
        // the matching type with caloriesPerUnit 50 gives 150.
        if (amount <= 0f) return 0f
        return if (currentType == portionAmount.type) amount * portionAmount.caloriesPerUnit
        else (portionExtraAmount?.caloriesPerUnit ?: 0f) * amount
    }

    /**
     * Compares the amount with the original ingredient calories using a 10% tolerance.
     * Custom recipes and ingredients without calories always count as normal.
     */
    fun portionStatus(amount: Float): CalorieStatus {
        if (customRecipeId.isNullOrBlank() && originalIngredientCalories != 0) {
            return when {
                // Both bounds are inclusive: with originalIngredientCalories 200 the limits are
                // 180 and 220, so 180 gives Less, 220 gives Above and anything strictly between
                // gives Norm.
                amount <= (originalIngredientCalories - originalIngredientCalories * 0.1).toFloat() -> CalorieStatus.Less
                amount >= (originalIngredientCalories + originalIngredientCalories * 0.1).toFloat() -> CalorieStatus.Above
                else -> CalorieStatus.Norm
            }
        }
        return CalorieStatus.Norm
    }

    class PortionCreator : Parcelable.Creator<RecipePortionScreenData> {
        override fun createFromParcel(parcel: Parcel): RecipePortionScreenData {
            // Arguments are read positionally in writeToParcel's order; each !! throws
            // NullPointerException if the parcel held null for a non-null field.
            return RecipePortionScreenData(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readParcelable(RecipePortionScreenData::class.java.classLoader)!!,
                AmountUnit.valueOf(parcel.readString()!!),
                parcel.readFloat(),
                AmountPortion.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else AmountPortion.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                UnitSystem.valueOf(parcel.readString()!!),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RecipePortionScreenData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecipePortionScreenData> = PortionCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(courseCalculationId)
        dest.writeString(customRecipeId)
        dest.writeParcelable(actionType, flags)
        // Enums travel by name and are restored with valueOf, which throws
        // IllegalArgumentException if the stored name no longer matches a constant.
        dest.writeString(selectedType.name)
        dest.writeFloat(selectedTypeUnits)
        portionAmount.writeToParcel(dest, flags)
        // A 1/0 presence flag comes before the optional extra portion and matches the readInt
        // check in createFromParcel; without it the reader could not tell whether an AmountPortion
        // follows.
        portionExtraAmount?.let { dest.writeInt(1); it.writeToParcel(dest, flags) } ?: dest.writeInt(0)
        dest.writeString(name)
        dest.writeString(ingredientId)
        dest.writeInt(originalIngredientCalories)
        dest.writeString(imageUrl)
        dest.writeString(unitSystem.name)
        dest.writeInt(navDestinationId)
    }
}

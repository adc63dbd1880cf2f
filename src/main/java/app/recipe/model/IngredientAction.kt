/*
 * Models three Parcelable actions on a recipe ingredient, each identified by string ingredient
 * ids. The base class writeToParcel writes each variant's fields as strings, with CalorieStatus
 * written by its enum name. Each variant's CREATOR reads those strings back in the same order, so
 * a field change must touch both places. Swap and Edit default their portion type to
 * CalorieStatus.Norm.
 */
package app.recipe.model

import android.os.Parcel
import android.os.Parcelable

sealed class IngredientAction() : Parcelable {
    data class Delete(val ingredientId: String) : IngredientAction() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Delete> = object : Parcelable.Creator<Delete> {
                override fun createFromParcel(parcel: Parcel): Delete {
                    // readString()!! throws if the parcel holds null where the id is expected.
                    return Delete(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Delete?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Swap(
        val originalIngredientId: String,
        val selectedIngredientId: String,
        val caloricPortionType: CalorieStatus = CalorieStatus.Norm
    ) : IngredientAction() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Swap> = object : Parcelable.Creator<Swap> {
                override fun createFromParcel(parcel: Parcel): Swap {
                    // Reads the original id, then the selected id, then the enum name, matching
                    // the write order; valueOf throws for a name not in CalorieStatus.
                    return Swap(parcel.readString()!!, parcel.readString()!!,
                        CalorieStatus.valueOf(parcel.readString()!!))
                }

                override fun newArray(size: Int): Array<Swap?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Edit(
        val ingredientId: String,
        val caloricPortionType: CalorieStatus = CalorieStatus.Norm
    ) : IngredientAction() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Edit> = object : Parcelable.Creator<Edit> {
                override fun createFromParcel(parcel: Parcel): Edit {
                    // Reads the id, then the enum name, matching the order Edit is written below.
                    return Edit(parcel.readString()!!, CalorieStatus.valueOf(parcel.readString()!!))
                }

                override fun newArray(size: Int): Array<Edit?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Zero means the contents carry no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each sealed subclass needs a branch here, and the branch must write its fields in the
        // order its CREATOR reads them.
        when (this) {
            is Delete -> run {
                parcel.writeString(this.ingredientId)
            }
            is Swap -> run {
                parcel.writeString(this.originalIngredientId)
                parcel.writeString(this.selectedIngredientId)
                parcel.writeString(this.caloricPortionType.name)
            }
            is Edit -> run {
                parcel.writeString(this.ingredientId)
                parcel.writeString(this.caloricPortionType.name)

            }
        }
    }
}

/*
 * Holds a calorie value, three optional macro weights in grams and a description, and lets them
 * travel between Android components as a Parcelable. writeToParcel writes description, calories,
 * then each macro as an int flag optionally followed by a float, and createFromParcel reads back
 * in exactly that order, so both sides must change together. hashCode covers the same five
 * properties as the generated equals, so equal entries hash alike.
 */
package com.veltelio.uniwell.presentation.trackers.models

import android.os.Parcel
import android.os.Parcelable

data class CustomEntryPreparedNutritions(
    val calories: Float,
    val proteinsGrams: Float?,
    val carbsGrams: Float?,
    val fatsGrams: Float?,
    val description: String,
) : Parcelable {

    // The description leads in the text and hash forms, ahead of the nutrition values.
    override fun toString(): String {
        return "CustomEntryPreparedNutritions(description=$description, calories=$calories, proteinsGrams=$proteinsGrams, carbsGrams=$carbsGrams, fatsGrams=$fatsGrams)"
    }

    override fun hashCode(): Int {
        var result = description.hashCode()
        result = result * 31 + calories.hashCode()
        // A null macro adds 0, the same as 0f, whose float bits are 0, so such entries can share a
        // hash while equals still tells them apart.
        result = result * 31 + (proteinsGrams?.hashCode() ?: 0)
        result = result * 31 + (carbsGrams?.hashCode() ?: 0)
        result = result * 31 + (fatsGrams?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeFloat(calories)
        // Each optional value is preceded by a presence flag.
        if (proteinsGrams == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(proteinsGrams)
        }
        if (carbsGrams == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(carbsGrams)
        }
        if (fatsGrams == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(fatsGrams)
        }
    }

    override fun describeContents(): Int {
        // Returns 0 because no file descriptors are written.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomEntryPreparedNutritions> {
        override fun createFromParcel(parcel: Parcel): CustomEntryPreparedNutritions {
            // The writer always writes a non-null description first, so a null here means the
            // parcel was written in another layout, and the call throws.
            val description = parcel.readString()!!
            val calories = parcel.readFloat()
            // A flag of 0 means null; any other flag means a float follows and is read.
            val proteinsGrams = if (parcel.readInt() == 0) null else parcel.readFloat()
            val carbsGrams = if (parcel.readInt() == 0) null else parcel.readFloat()
            val fatsGrams = if (parcel.readInt() == 0) null else parcel.readFloat()
            // Arguments follow the constructor order, with description last, not the order they
            // were read.
            return CustomEntryPreparedNutritions(calories, proteinsGrams, carbsGrams, fatsGrams, description)
        }

        override fun newArray(size: Int): Array<CustomEntryPreparedNutritions?> {
            return arrayOfNulls(size)
        }
    }
}

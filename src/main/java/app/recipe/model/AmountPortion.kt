/*
 * Pairs an amount unit with its grams and calories per unit, and writes and reads these three
 * values through a Parcel in one fixed order.
 */
package app.recipe.model

import android.os.Parcel
import android.os.Parcelable
import app.model5.Amount

data class AmountPortion(
    val type: Amount.AmountUnit,
    val grammePerUnit: Float,
    val caloriesPerUnit: Float
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) = with(dest) {
        writeString(type.name)
        writeFloat(grammePerUnit)
        writeFloat(caloriesPerUnit)
    }

    companion object CREATOR : Parcelable.Creator<AmountPortion> {
        override fun createFromParcel(parcel: Parcel) = AmountPortion(
            type = parcel.readString().let { Amount.AmountUnit.valueOf(it!!) },
            grammePerUnit = parcel.readFloat(),
            caloriesPerUnit = parcel.readFloat()
        )

        override fun newArray(size: Int): Array<AmountPortion?> = arrayOfNulls(size)
    }
}

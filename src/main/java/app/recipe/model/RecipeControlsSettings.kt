/*
 * Holds three on/off flags for the recipe favorites, swap and track controls, and passes them
 * through an Android Parcel as ints, 1 for true and 0 for false.
 */
package app.recipe.model

import android.os.Parcel
import android.os.Parcelable

data class RecipeControlsSettings(
  val favoritesEnabled: Boolean = false,
  val swapEnabled: Boolean = false,
  val trackEnabled: Boolean = false,
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(if (favoritesEnabled) 1 else 0)
    parcel.writeInt(if (swapEnabled) 1 else 0)
    parcel.writeInt(if (trackEnabled) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<RecipeControlsSettings> {
    /**
     * Ready-made presets: everything on, everything except favorites on, and everything off.
     */
    val enabledSettings = RecipeControlsSettings(true, true, true)
    val favoritesDisabledSettings = RecipeControlsSettings(false, true, true)
    val disabledSettings = RecipeControlsSettings(false, false, false)

    /**
     * Reads the three ints in the order writeToParcel wrote them; any nonzero value counts as
     * true.
     */
    override fun createFromParcel(parcel: Parcel): RecipeControlsSettings {
      return RecipeControlsSettings(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
      )
    }

    override fun newArray(size: Int): Array<RecipeControlsSettings?> {
      return arrayOfNulls(size)
    }
  }
}

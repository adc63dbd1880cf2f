/*
 * Carries a recipe confirmation alert's type, course id, source and ingredient id through an
 * Android Parcel by hand. writeToParcel writes four strings, with the enums written by name, and
 * CREATOR reads them back in the same order.
 */
package app.recipe.model

import android.os.Parcel
import android.os.Parcelable
import com.veltelio.uniwell.presentation.recipe.models.RecipeAlertType
import com.veltelio.uniwell.presentation.recipe.models.RecipeSource

data class RecipeConfirmAlertData(
  val type: RecipeAlertType,
  val courseId: String,
  val source: RecipeSource,
  val ingredientId: String,
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Keep this order in step with createFromParcel, since a Parcel's values are read back by
    // position, not by name.
    parcel.writeString(type.name)
    parcel.writeString(courseId)
    parcel.writeString(source.name)
    parcel.writeString(ingredientId)
  }

  companion object CREATOR : Parcelable.Creator<RecipeConfirmAlertData> {
    override fun createFromParcel(parcel: Parcel): RecipeConfirmAlertData {
      // A null string throws at !!, and a name that matches no enum constant makes valueOf throw.
      return RecipeConfirmAlertData(
        type = RecipeAlertType.valueOf(parcel.readString()!!),
        courseId = parcel.readString()!!,
        source = RecipeSource.valueOf(parcel.readString()!!),
        ingredientId = parcel.readString()!!,
      )
    }

    override fun newArray(size: Int): Array<RecipeConfirmAlertData?> {
      return arrayOfNulls(size)
    }
  }
}

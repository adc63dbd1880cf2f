/*
 * Holds the three arguments of the ingredient search screen and rebuilds them from a Bundle.
 * fromBundle reads the keys in a fixed order and throws on the first one that is absent or null,
 * so any instance it returns has all three values set. equals and hashCode both cover all three
 * fields.
 */
package app.recipe.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.veltelio.uniwell.presentation.recipe.models.RecipeSearchScreenData
import java.io.Serializable

class RecipeSearchIngredientArgs(
    val isMicrophoneClicked: Boolean,
    val eventType: String,
    val data: RecipeSearchScreenData
) : NavArgs {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RecipeSearchIngredientArgs) return false
    if (this.isMicrophoneClicked != other.isMicrophoneClicked) return false
    if (this.eventType != other.eventType) return false
    if (this.data != other.data) return false
    return true
  }

  override fun hashCode(): Int {
    // Example: for false the seed is 1237, the hash of Boolean false. The result is then 31 * (31
    // * 1237 + eventType hash) + data hash, with Int overflow simply wrapping.
    var result = isMicrophoneClicked.hashCode()
    result = 31 * result + eventType.hashCode()
    result = 31 * result + data.hashCode()
    return result
  }

  override fun toString(): String {
    return "RecipeSearchIngredientFragmentArgs(" +
        "isMicrophoneClicked=" + isMicrophoneClicked + ", " +
        "eventType=" + eventType + ", " +
        "data=" + data +
        ")"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RecipeSearchIngredientArgs {
      // The loader is set before data is read, so that a Parcelable or Serializable value of an
      // app class can be resolved from this class's loader.
      bundle.setClassLoader(RecipeSearchIngredientArgs::class.java.classLoader)
      val __isMicrophoneClicked : Boolean
      // containsKey is needed because getBoolean returns false for an absent key, which would look
      // the same as an explicit false.
      if (bundle.containsKey("isMicrophoneClicked")) {
        __isMicrophoneClicked = bundle.getBoolean("isMicrophoneClicked")
      } else {
        throw IllegalArgumentException("Required argument \"isMicrophoneClicked\" is missing and does not have an android:defaultValue")
      }
      val __eventType : String?
      if (bundle.containsKey("eventType")) {
        // The key is known to exist here, so null means the stored value is null or is not a
        // String.
        __eventType = bundle.getString("eventType")
        if (__eventType == null) {
          throw IllegalArgumentException("Argument \"eventType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"eventType\" is missing and does not have an android:defaultValue")
      }
      val __data : RecipeSearchScreenData?
      if (bundle.containsKey("data")) {
        // Only the class is checked. The value itself goes through a Kotlin cast, so a wrong type
        // under "data" fails with ClassCastException instead of the messages below.
        if (Parcelable::class.java.isAssignableFrom(RecipeSearchScreenData::class.java) ||
            Serializable::class.java.isAssignableFrom(RecipeSearchScreenData::class.java)) {
          __data = bundle.get("data") as RecipeSearchScreenData?
          if (__data == null) {
            throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(RecipeSearchScreenData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return RecipeSearchIngredientArgs(__isMicrophoneClicked, __eventType, __data)
    }
  }
}

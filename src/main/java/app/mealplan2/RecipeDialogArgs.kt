/*
 * Moves the recipe dialog's three arguments, contentType, tab and peekHeight, to and from a Bundle
 * under keys with the same names. toBundle writes them without checks. fromBundle reads them in
 * that order and requires each one. It throws IllegalArgumentException on the first that is
 * missing or null and builds the data class only when all three are read.
 */
package app.mealplan2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.veltelio.uniwell.presentation.recipe.models.RecipeContentType
import java.io.Serializable

data class RecipeDialogArgs(
    val contentType: RecipeContentType,
    val tab: String,
    val peekHeight: Float,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // No type test is needed here, because putParcelable accepts contentType directly, which
        // requires RecipeContentType to be Parcelable.
        result.putParcelable("contentType", this.contentType)
        result.putString("tab", this.tab)
        result.putFloat("peekHeight", this.peekHeight)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecipeDialogArgs {
            // The class loader is set before any get so that the Parcelable contentType can be
            // rebuilt from this module's classes.
            bundle.setClassLoader(RecipeDialogArgs::class.java.classLoader)
            val __contentType : RecipeContentType?
            if (bundle.containsKey("contentType")) {
                if (Parcelable::class.java.isAssignableFrom(RecipeContentType::class.java) ||
                    Serializable::class.java.isAssignableFrom(RecipeContentType::class.java)) {
                    // A stored value of another type makes this cast throw ClassCastException.
                    __contentType = bundle.get("contentType") as RecipeContentType?
                } else {
                    throw UnsupportedOperationException(RecipeContentType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__contentType == null) {
                    throw IllegalArgumentException("Argument \"contentType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contentType\" is missing and does not have an android:defaultValue")
            }
            val __tab : String?
            if (bundle.containsKey("tab")) {
                // getString returns null for a value that is not a String, so such a value is
                // reported as a null argument.
                __tab = bundle.getString("tab")
                if (__tab == null) {
                    throw IllegalArgumentException("Argument \"tab\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tab\" is missing and does not have an android:defaultValue")
            }
            val __peekHeight : Float
            if (bundle.containsKey("peekHeight")) {
                // Only the key's presence is checked. A non-float value stored under it is read as
                // 0.0 instead of throwing. For example, a bundle holding contentType and tab but
                // no peekHeight fails at the missing-argument branch below.
                __peekHeight = bundle.getFloat("peekHeight")
            } else {
                throw IllegalArgumentException("Required argument \"peekHeight\" is missing and does not have an android:defaultValue")
            }
            return RecipeDialogArgs(__contentType, __tab, __peekHeight)
        }
    }
}

/*
 * Rebuilds the recipe screen's navigation arguments from a Bundle and requires both a content type
 * and a tab. fromBundle reads each key in turn and throws IllegalArgumentException when a key is
 * absent or holds null, so a returned instance always carries non-null values.
 */
package app.recipe.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.veltelio.uniwell.presentation.recipe.models.RecipeContentType
import java.io.Serializable

data class RecipeFragmentArgs(
    val contentType: RecipeContentType,
    val tab: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecipeFragmentArgs {
            // The class loader must be set before any read so that a Parcelable content type can
            // be unmarshalled.
            bundle.classLoader = RecipeFragmentArgs::class.java.classLoader
            val __contentType : RecipeContentType?
            if (bundle.containsKey("contentType")) {
                // This checks the declared type, not the stored value; a type that is neither
                // Parcelable nor Serializable throws even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(RecipeContentType::class.java) ||
                    Serializable::class.java.isAssignableFrom(RecipeContentType::class.java)) {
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
            // The content type is checked first, so a bundle missing both keys reports the content
            // type error.
            val __tab : String?
            if (bundle.containsKey("tab")) {
                __tab = bundle.getString("tab")
                if (__tab == null) {
                    throw IllegalArgumentException("Argument \"tab\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tab\" is missing and does not have an android:defaultValue")
            }
            return RecipeFragmentArgs(__contentType, __tab)
        }
    }
}

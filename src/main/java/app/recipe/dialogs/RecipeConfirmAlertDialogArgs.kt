/*
 * Rebuilds the confirm alert dialog's navigation arguments from a Bundle: two strings, plus two
 * values read as Parcelable or Serializable objects. Keys are read in declaration order. The first
 * key that is missing or null ends the parse with an exception, so no instance is built from a
 * partial bundle.
 */
package app.recipe.dialogs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.veltelio.uniwell.presentation.recipe.models.RecipeAlertType
import com.veltelio.uniwell.presentation.recipe.models.RecipeSource
import java.io.Serializable

data class RecipeConfirmAlertDialogArgs(
    val courseId: String,
    val type: RecipeAlertType,
    val recipeSource: RecipeSource,
    val ingredientId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecipeConfirmAlertDialogArgs {
            // Setting the class loader first lets the bundle unmarshal the type and recipeSource
            // objects with this app's classes.
            bundle.setClassLoader(RecipeConfirmAlertDialogArgs::class.java.classLoader)
            val __courseId: String
            // A missing key and a key mapped to null have different messages, but both throw
            // IllegalArgumentException.
            if (bundle.containsKey("courseId")) {
                __courseId = bundle.getString("courseId")
                    ?: throw IllegalArgumentException("Argument \"courseId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue")
            }
            val __type: RecipeAlertType
            if (bundle.containsKey("type")) {
                // The check runs on the declared class, not on the stored value. Enum classes are
                // Serializable in Java, so enums pass it. Only a class failing the check throws
                // UnsupportedOperationException, even when the key is present.
                __type = if (Parcelable::class.java.isAssignableFrom(RecipeAlertType::class.java) || Serializable::class.java.isAssignableFrom(
                        RecipeAlertType::class.java
                    )
                ) {
                    // bundle.get returns the stored object, which is then cast. A stored value of
                    // another class fails with ClassCastException rather than
                    // IllegalArgumentException.
                    bundle.get("type") as RecipeAlertType?
                        ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        RecipeAlertType::class.java.name
                            .toString() + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __recipeSource: RecipeSource
            if (bundle.containsKey("recipeSource")) {
                // The same rules apply as for type: the declared class must be Parcelable or
                // Serializable, and the stored value must be non-null.
                __recipeSource = if (Parcelable::class.java.isAssignableFrom(RecipeSource::class.java) || Serializable::class.java.isAssignableFrom(
                        RecipeSource::class.java
                    )
                ) {
                    bundle.get("recipeSource") as RecipeSource?
                        ?: throw IllegalArgumentException("Argument \"recipeSource\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        RecipeSource::class.java.name
                            .toString() + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"recipeSource\" is missing and does not have an android:defaultValue")
            }
            val __ingredientId: String
            if (bundle.containsKey("ingredientId")) {
                // The ingredient id is read last, so a bundle missing both it and courseId reports
                // courseId.
                __ingredientId = bundle.getString("ingredientId") ?: throw IllegalArgumentException("Argument \"ingredientId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"ingredientId\" is missing and does not have an android:defaultValue")
            }
            return RecipeConfirmAlertDialogArgs(__courseId, __type, __recipeSource, __ingredientId)
        }
    }
}

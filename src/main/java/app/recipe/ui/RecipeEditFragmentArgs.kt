/*
 * Rebuilds the recipe edit screen's navigation arguments from a Bundle and gives them value
 * semantics. fromBundle reads each key in turn and fails fast. A missing required key or a null
 * required value raises IllegalArgumentException, and a type that is neither Parcelable nor
 * Serializable raises UnsupportedOperationException. Only ingredientData may be absent, in which
 * case it stays null. equals, hashCode and toString all cover the same four properties, so args
 * rebuilt from equal bundles compare equal.
 */
package app.recipe.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.presentation.base.navigation.LocalDateArgWrapper
import com.veltelio.uniwell.presentation.recipe.models.RecipeEditIngredientData
import java.io.Serializable

class RecipeEditFragmentArgs(
    val courseCalculationId: String,
    val alteTor: AlteTor,
    val date: LocalDateArgWrapper,
    val ingredientData: RecipeEditIngredientData? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecipeEditFragmentArgs {
            // Gives the Bundle this app's class loader so the get calls below can unmarshal the
            // app's own argument classes.
            bundle.setClassLoader(RecipeEditFragmentArgs::class.java.classLoader)
            val courseCalculationId: String?
            if (bundle.containsKey("courseCalculationId")) {
                // A key that is present but holds a null String is rejected just like a missing
                // key, only with a different message.
                courseCalculationId = bundle.getString("courseCalculationId")
                if (courseCalculationId == null) {
                    throw IllegalArgumentException("Argument \"courseCalculationId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"courseCalculationId\" is missing and does not have an android:defaultValue")
            }
            val alteTor: AlteTor?
            if (!bundle.containsKey("alteTor")) {
                throw IllegalArgumentException("Required argument \"alteTor\" is missing and does not have an android:defaultValue")
            } else if (Parcelable::class.java.isAssignableFrom(AlteTor::class.java) ||
                Serializable::class.java.isAssignableFrom(AlteTor::class.java)) {
                alteTor = bundle.get("alteTor") as AlteTor?
                if (alteTor == null) {
                    throw IllegalArgumentException("Argument \"alteTor\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw UnsupportedOperationException(AlteTor::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            val date: LocalDateArgWrapper?
            if (bundle.containsKey("date")) {
                if (Parcelable::class.java.isAssignableFrom(LocalDateArgWrapper::class.java) ||
                    Serializable::class.java.isAssignableFrom(LocalDateArgWrapper::class.java)) {
                    date = bundle.get("date") as LocalDateArgWrapper?
                    if (date == null) {
                        throw IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(LocalDateArgWrapper::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue")
            }
            var ingredientData: RecipeEditIngredientData? = null
            // Optional argument: with no key, the null default above stands, and a key holding
            // null is accepted rather than rejected.
            if (bundle.containsKey("ingredientData")) {
                // The type check runs only when the key is present, so a missing ingredientData
                // never reaches UnsupportedOperationException.
                if (!Parcelable::class.java.isAssignableFrom(RecipeEditIngredientData::class.java) &&
                    !Serializable::class.java.isAssignableFrom(RecipeEditIngredientData::class.java)) {
                    throw UnsupportedOperationException(RecipeEditIngredientData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                ingredientData = bundle.get("ingredientData") as RecipeEditIngredientData?
            }
            return RecipeEditFragmentArgs(
                courseCalculationId, alteTor, date, ingredientData
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecipeEditFragmentArgs) return false
        if (courseCalculationId != other.courseCalculationId) return false
        if (alteTor != other.alteTor) return false
        if (date != other.date) return false
        if (ingredientData != other.ingredientData) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashes follow the equals order with a multiplier of 31. For example, if the field hashes
        // are 1, 2 and 3 and ingredientData is null, the result is ((1*31+2)*31+3)*31+0 = 31806.
        // Int overflow wraps and does not throw.
        var result = courseCalculationId.hashCode()
        result = 31 * result + alteTor.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + (ingredientData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RecipeEditFragmentArgs(" +
                "courseCalculationId=$courseCalculationId, " +
                "alteTor=$alteTor, " +
                "date=$date, " +
                "ingredientData=$ingredientData" +
                ")"
    }
}

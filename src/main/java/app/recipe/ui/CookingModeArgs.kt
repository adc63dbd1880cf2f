/*
 * Holds the five navigation arguments of the cooking mode screen and rebuilds them from a Bundle.
 * fromBundle reads the keys in a fixed order (mealCalculationId, courseId, alteTor, date, tab) and
 * throws at the first one that is missing or null, so a Bundle must carry all five with non-null
 * values. hashCode and toString are overridden over the same five fields, while equals comes from
 * the data class.
 */
package app.recipe.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.presentation.base.navigation.LocalDateArgWrapper
import java.io.Serializable

data class CookingModeArgs(
    val alteTor: AlteTor,
    val date: LocalDateArgWrapper,
    val mealCalculationId: String,
    val courseId: String,
    val tab: String
) : NavArgs {

    /**
     * Each step multiplies the running result by 31 and adds the next field's hash, in the order
     * mealCalculationId, courseId, alteTor, date, tab, so the same values placed in different
     * fields usually give a different hash.
     */
    override fun hashCode(): Int {
        var result = mealCalculationId.hashCode()
        result = result * 31 + courseId.hashCode()
        result = result * 31 + alteTor.hashCode()
        result = result * 31 + date.hashCode()
        return result * 31 + tab.hashCode()
    }

    /**
     * The text begins with CookingModeFragmentArgs and lists the fields in the same order as
     * hashCode.
     */
    override fun toString(): String =
        "CookingModeFragmentArgs(mealCalculationId=$mealCalculationId, courseId=$courseId, alteTor=$alteTor, date=$date, tab=$tab)"

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CookingModeArgs {
            // The class loader is set before reading so the Parcelable or Serializable values for
            // alteTor and date can be rebuilt from the bundle.
            bundle.setClassLoader(CookingModeArgs::class.java.classLoader)
            // For each string key, an absent key and a key mapped to null both throw
            // IllegalArgumentException, so callers can tell them apart only by the message.
            val __mealCalculationId: String
            if (bundle.containsKey("mealCalculationId")) {
                __mealCalculationId = bundle.getString("mealCalculationId") ?: throw IllegalArgumentException("Argument \"mealCalculationId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"mealCalculationId\" is missing and does not have an android:defaultValue")
            }
            val __courseId: String
            if (bundle.containsKey("courseId")) {
                __courseId = bundle.getString("courseId") ?: throw IllegalArgumentException("Argument \"courseId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue")
            }
            val __alteTor: AlteTor
            if (bundle.containsKey("alteTor")) {
                // The check is made on the declared class AlteTor, not on the stored value, so it
                // gives the same answer on every call; the cast that follows throws
                // ClassCastException if the key holds an object of another type.
                if (Parcelable::class.java.isAssignableFrom(AlteTor::class.java) ||
                    Serializable::class.java.isAssignableFrom(AlteTor::class.java)) {
                    __alteTor = bundle.get("alteTor") as AlteTor? ?: throw IllegalArgumentException("Argument \"alteTor\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(AlteTor::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"alteTor\" is missing and does not have an android:defaultValue")
            }
            // The date key follows the same rules as alteTor: it must be present and non-null, and
            // its declared class must be Parcelable or Serializable.
            val __date: LocalDateArgWrapper
            if (bundle.containsKey("date")) {
                if (Parcelable::class.java.isAssignableFrom(LocalDateArgWrapper::class.java) ||
                    Serializable::class.java.isAssignableFrom(LocalDateArgWrapper::class.java)) {
                    __date = bundle.get("date") as LocalDateArgWrapper? ?: throw IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(LocalDateArgWrapper::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue")
            }
            val __tab: String
            if (bundle.containsKey("tab")) {
                __tab = bundle.getString("tab") ?: throw IllegalArgumentException("Argument \"tab\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"tab\" is missing and does not have an android:defaultValue")
            }
            // The values are passed by position in constructor order (alteTor, date,
            // mealCalculationId, courseId, tab), which differs from the order in which they were
            // read.
            return CookingModeArgs(__alteTor, __date, __mealCalculationId, __courseId, __tab)
        }
    }
}

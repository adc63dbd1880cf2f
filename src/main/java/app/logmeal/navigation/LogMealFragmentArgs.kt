/*
 * Rebuilds the log meal screen's navigation arguments from a Bundle. fromBundle reads the five
 * keys in declaration order, checks each with containsKey before reading it, and returns a data
 * class whose fields are all non-null. The first missing or invalid key stops parsing with an
 * exception, so later keys are never examined.
 */
package app.logmeal.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.presentation.base.navigation.LocalDateArgWrapper
import java.io.Serializable

/**
 * Every argument is required; fromBundle throws if any key is missing, and for date, tab and
 * alteTor also if the stored value is null.
 */
data class LogMealFragmentArgs(
    val date: LocalDateArgWrapper,
    val daysFromToday: Int,
    val tab: String,
    val alteTor: AlteTor,
    val mealPlanDay: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LogMealFragmentArgs {
            val date: LocalDateArgWrapper
            // The class loader is set before any read so that Parcelable or Serializable values,
            // such as the date wrapper, are unmarshalled with this class's loader.
            bundle.setClassLoader(LogMealFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("date")) {
                // Runtime check that the type can be stored in a Bundle. If neither interface
                // applies, parsing stops with UnsupportedOperationException rather than a
                // missing-key error.
                if (Parcelable::class.java.isAssignableFrom(LocalDateArgWrapper::class.java) || Serializable::class.java.isAssignableFrom(LocalDateArgWrapper::class.java)) {
                    // The nullable cast sends a stored null to the explicit error below. A value
                    // of another type fails the cast with ClassCastException.
                    date = bundle.get("date") as LocalDateArgWrapper?
                        ?: throw IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(LocalDateArgWrapper::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue")
            }
            val daysFromToday: Int
            if (bundle.containsKey("daysFromToday")) {
                // containsKey only proves the key is present. getInt returns 0 when the stored
                // value is not an Int, so a key of the wrong type yields 0 rather than an error.
                daysFromToday = bundle.getInt("daysFromToday")
            } else {
                throw IllegalArgumentException("Required argument \"daysFromToday\" is missing and does not have an android:defaultValue")
            }
            val tab: String
            if (bundle.containsKey("tab")) {
                // getString gives null for a stored null or a non-String value, and both cases end
                // in the same non-null error.
                tab = bundle.getString("tab")
                    ?: throw IllegalArgumentException("Argument \"tab\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"tab\" is missing and does not have an android:defaultValue")
            }
            val alteTor: AlteTor
            if (bundle.containsKey("alteTor")) {
                if (Parcelable::class.java.isAssignableFrom(AlteTor::class.java) || Serializable::class.java.isAssignableFrom(AlteTor::class.java)) {
                    alteTor = bundle.get("alteTor") as AlteTor?
                        ?: throw IllegalArgumentException("Argument \"alteTor\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(AlteTor::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"alteTor\" is missing and does not have an android:defaultValue")
            }
            val mealPlanDay: Int
            if (bundle.containsKey("mealPlanDay")) {
                mealPlanDay = bundle.getInt("mealPlanDay")
            } else {
                throw IllegalArgumentException("Required argument \"mealPlanDay\" is missing and does not have an android:defaultValue")
            }
            return LogMealFragmentArgs(date, daysFromToday, tab, alteTor, mealPlanDay)
        }
    }
}

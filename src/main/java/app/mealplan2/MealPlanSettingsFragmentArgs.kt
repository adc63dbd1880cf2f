/*
 * Reads the arguments of the meal plan settings screen from a Bundle. The single required value,
 * source, must be present and non-null, or fromBundle throws.
 */
package app.mealplan2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.veltelio.uniwell.analytics.event.Event
import java.io.Serializable

data class MealPlanSettingsFragmentArgs(
    val source: Event.SourceValue
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MealPlanSettingsFragmentArgs {
            // The class loader is set first so that stored Parcelable or Serializable values of
            // this module's types can be unmarshalled by the get below.
            bundle.setClassLoader(MealPlanSettingsFragmentArgs::class.java.classLoader)
            val __source : Event.SourceValue?
            if (bundle.containsKey("source")) {
                // The check is on the declared type Event.SourceValue, so it either passes for
                // every bundle or fails for every bundle.
                if (Parcelable::class.java.isAssignableFrom(Event.SourceValue::class.java) ||
                    Serializable::class.java.isAssignableFrom(Event.SourceValue::class.java)) {
                    // If the key holds an object of another type, this cast throws
                    // ClassCastException rather than one of the messages below.
                    __source = bundle.get("source") as Event.SourceValue?
                } else {
                    throw UnsupportedOperationException(Event.SourceValue::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null gets its own error, separate from a
                // missing key.
                if (__source == null) {
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            return MealPlanSettingsFragmentArgs(__source)
        }
    }
}

/*
 * Rebuilds the meals-per-day screen's arguments from a Bundle. A non-null source stored under the
 * "source" key is required, and the method throws rather than return partial arguments.
 */
package app.profile.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.veltelio.uniwell.analytics.event.MealPlanSettingsEvents
import java.io.Serializable

data class MealsPerDayFragmentArgs(
    val source: MealPlanSettingsEvents.Source
) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MealsPerDayFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal app-defined Parcelable or
            // Serializable classes when the value is read.
            bundle.classLoader = MealsPerDayFragmentArgs::class.java.classLoader
            val __source : MealPlanSettingsEvents.Source?
            if (bundle.containsKey("source")) {
                if (Parcelable::class.java.isAssignableFrom(MealPlanSettingsEvents.Source::class.java) ||
                    Serializable::class.java.isAssignableFrom(MealPlanSettingsEvents.Source::class.java)) {
                    // If a value of some other type is stored under "source", this cast throws
                    // ClassCastException.
                    __source = bundle.get("source") as MealPlanSettingsEvents.Source?
                } else {
                    throw UnsupportedOperationException(MealPlanSettingsEvents.Source::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A Bundle that holds the key with a null value, for example one made by
                // putSerializable("source", null), passes containsKey and is rejected here.
                if (__source == null) {
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            return MealsPerDayFragmentArgs(__source)
        }
    }
}

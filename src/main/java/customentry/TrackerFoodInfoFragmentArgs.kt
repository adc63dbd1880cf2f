/*
 * Rebuilds the navigation arguments of the food info screen from a Bundle. The single entry point,
 * fromBundle, reads every key and passes the values to the constructor. It throws
 * IllegalArgumentException when a required key is absent or a non-null value is null. Optional
 * keys fall back to defaults instead: foodId to null, openedFromDestinationId to -1 and
 * isDisabledLogMeal to false.
 */
package customentry

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.domain.models.trackers.TrackerFood
import com.veltelio.uniwell.presentation.base.navigation.LocalDateArgWrapper
import java.io.Serializable

data class TrackerFoodInfoFragmentArgs(
    val type: TrackerFood.Type,
    val alteTor: AlteTor,
    val date: LocalDateArgWrapper,
    val trackedFoodId: String?,
    val tab: String,
    val foodId: String?,
    val openedFromDestinationId: Int,
    val isDisabledLogMeal: Boolean,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TrackerFoodInfoFragmentArgs {
            // The class loader is set before any value is read so that app-defined Parcelable or
            // Serializable objects can be rebuilt from the bundle.
            bundle.classLoader = TrackerFoodInfoFragmentArgs::class.java.classLoader
            val type: TrackerFood.Type
            if (!bundle.containsKey("type")) {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            } else {
                type = when {
                    // The type check comes before the read. A class that is neither Parcelable nor
                    // Serializable gets UnsupportedOperationException instead of a failed cast.
                    // Kotlin enums are Serializable, so they pass this branch.
                    Parcelable::class.java.isAssignableFrom(TrackerFood.Type::class.java) || Serializable::class.java.isAssignableFrom(
                        TrackerFood.Type::class.java
                    ) -> bundle.get("type") as TrackerFood.Type?
                        ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                    else -> throw UnsupportedOperationException(TrackerFood.Type::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            val alteTor: AlteTor
            if (!bundle.containsKey("alteTor")) {
                throw IllegalArgumentException("Required argument \"alteTor\" is missing and does not have an android:defaultValue")
            } else {
                alteTor = when {

                    // This uses the same read-and-check pattern as "type": a missing key, a null
                    // value and an unsupported class each fail differently.
                    Parcelable::class.java.isAssignableFrom(AlteTor::class.java) || Serializable::class.java.isAssignableFrom(
                        AlteTor::class.java
                    ) -> bundle.get("alteTor") as AlteTor?
                        ?: throw IllegalArgumentException("Argument \"alteTor\" is marked as non-null but was passed a null value.")
                    else -> throw UnsupportedOperationException(AlteTor::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            // Unlike the other required keys, the presence check and the read are split, but the
            // outcomes match: a missing key, a null value or an unsupported class each throw.
            if (!bundle.containsKey("date")) {
                throw IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue")
            }
            val date = when {
                Parcelable::class.java.isAssignableFrom(LocalDateArgWrapper::class.java) || Serializable::class.java.isAssignableFrom(
                    LocalDateArgWrapper::class.java
                ) -> bundle.get("date") as LocalDateArgWrapper?
                    ?: throw IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.")
                else -> throw UnsupportedOperationException(LocalDateArgWrapper::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A missing "foodId" yields null, as does an explicit null stored under the key.
            val foodId: String? = if (bundle.containsKey("foodId")) {
                bundle.getString("foodId")
            } else {
                null
            }
            val trackedFoodId: String?
            if (!bundle.containsKey("trackedFoodId")) {
                throw IllegalArgumentException("Required argument \"trackedFoodId\" is missing and does not have an android:defaultValue")
            } else {
                trackedFoodId = bundle.getString("trackedFoodId")
            }
            val openedFromDestinationId: Int =
                if (bundle.containsKey("openedFromDestinationId")) {
                    bundle.getInt("openedFromDestinationId")
                } else {
                    -1
                }
            val tab: String?
            if (bundle.containsKey("tab")) {
                tab = bundle.getString("tab")
                // getString returns null for an explicit null under the key, so the presence check
                // alone cannot guarantee a non-null tab.
                if (tab == null) {
                    throw IllegalArgumentException("Argument \"tab\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tab\" is missing and does not have an android:defaultValue")
            }

            val isDisabledLogMeal = if (bundle.containsKey("isDisabledLogMeal")) {
                bundle.getBoolean("isDisabledLogMeal")
            } else {
                false
            }

            // The arguments are passed positionally in constructor order, which differs from the
            // order the keys were read.
            return TrackerFoodInfoFragmentArgs(
                type,
                alteTor,
                date,
                trackedFoodId,
                tab,
                foodId,
                openedFromDestinationId,
                isDisabledLogMeal
            )
        }
    }
}

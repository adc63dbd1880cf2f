/*
 * Rebuilds the consultations paywall navigation arguments from a Bundle, where both entries are
 * required. A missing key or a null source throws IllegalArgumentException. A source type that is
 * neither Parcelable nor Serializable throws UnsupportedOperationException.
 */
package app.paywall.consultations

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.veltelio.uniwell.presentation.home.screens.diary.models.ConsultationsPaywallScreenSource
import java.io.Serializable

data class ConsultationsPaywallFragmentArgs(
    val destinationIdForResult: Int,
    val source: ConsultationsPaywallScreenSource
) : NavArgs {

    /**
     * The suppressions cover the unchecked cast of the untyped bundle value and the deprecated
     * untyped Bundle.get call.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ConsultationsPaywallFragmentArgs {
            // The bundle needs the app's class loader to unmarshal custom Parcelable or
            // Serializable values such as the source.
            bundle.classLoader = ConsultationsPaywallFragmentArgs::class.java.classLoader
            val __destinationIdForResult: Int
            // The key check comes first because getInt returns 0 for an absent key, which would
            // hide a missing argument.
            if (bundle.containsKey("destinationIdForResult")) {
                __destinationIdForResult = bundle.getInt("destinationIdForResult")
            } else {
                throw IllegalArgumentException("Required argument \"destinationIdForResult\" is missing and does not have an android:defaultValue")
            }
            val __source: ConsultationsPaywallScreenSource
            if (bundle.containsKey("source")) {
                // This checks at runtime, by reflection, that the source class can be stored in a
                // Bundle at all.
                if (Parcelable::class.java.isAssignableFrom(ConsultationsPaywallScreenSource::class.java) || Serializable::class.java.isAssignableFrom(
                        ConsultationsPaywallScreenSource::class.java
                    )
                ) {
                    // If the key is present but holds null, the cast gives null and the elvis
                    // turns it into an exception.
                    __source = bundle.get("source") as ConsultationsPaywallScreenSource?
                        ?: throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(ConsultationsPaywallScreenSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            return ConsultationsPaywallFragmentArgs(__destinationIdForResult, __source)
        }
    }
}

/*
 * Rebuilds the bottom dialog's navigation arguments from a Bundle: a plan id string, an opening
 * source and an opening action, all three required and non-null. Each one is checked in turn, so
 * the first missing or null argument decides which IllegalArgumentException is thrown. A type that
 * is neither Parcelable nor Serializable gives UnsupportedOperationException instead.
 */
package fasting.changeplan.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.veltelio.uniwell.presentation.fasting.changePlan.model.EvmeViaOpeningSource
import com.veltelio.uniwell.presentation.fasting.changePlanTime.model.EvmeViaTimeOpeningAction
import java.io.Serializable

data class EvmeViaTimeBottomDialogArgs(
    val planId: String,
    val source: EvmeViaOpeningSource,
    val action: EvmeViaTimeOpeningAction
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EvmeViaTimeBottomDialogArgs {
            // This is set before any read so that Parcelable values in the bundle are unmarshalled
            // with this app's class loader.
            bundle.classLoader = EvmeViaTimeBottomDialogArgs::class.java.classLoader
            val planId: String?
            if (bundle.containsKey("planId")) {
                planId = bundle.getString("planId")
                // getString returns null both for a stored null and for a non-String value under
                // the key, so both cases fail here.
                if (planId == null) {
                    throw IllegalArgumentException("Argument \"planId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"planId\" is missing and does not have an android:defaultValue")
            }
            val source: EvmeViaOpeningSource?
            if (bundle.containsKey("source")) {
                // This is a runtime check on the declared class, and enums pass it because every
                // Kotlin enum is Serializable.
                if (Parcelable::class.java.isAssignableFrom(EvmeViaOpeningSource::class.java) ||
                    Serializable::class.java.isAssignableFrom(EvmeViaOpeningSource::class.java)
                ) {
                    // The cast does not check contents in advance, so a value of another type
                    // stored under source throws ClassCastException here.
                    source = bundle.get("source") as EvmeViaOpeningSource?
                } else {
                    throw UnsupportedOperationException(
                        "${EvmeViaOpeningSource::class.java.name} " +
                                "must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (source == null) {
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            val action: EvmeViaTimeOpeningAction?
            if (bundle.containsKey("action")) {
                if (Parcelable::class.java.isAssignableFrom(EvmeViaTimeOpeningAction::class.java) ||
                    Serializable::class.java.isAssignableFrom(EvmeViaTimeOpeningAction::class.java)
                ) {
                    action = bundle.get("action") as EvmeViaTimeOpeningAction?
                } else {
                    throw UnsupportedOperationException(
                        "${EvmeViaTimeOpeningAction::class.java.name} " +
                                "must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // For example, a bundle with planId and source but with action set to null fails
                // here, after the first two checks have passed.
                if (action == null) {
                    throw IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
            }
            // This is reached only when all three keys exist with non-null values.
            return EvmeViaTimeBottomDialogArgs(planId, source, action)
        }
    }
}

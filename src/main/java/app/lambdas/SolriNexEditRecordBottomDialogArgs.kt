/*
 * Rebuilds the edit-record dialog's single required argument from a navigation Bundle. fromBundle
 * sets the bundle's class loader first, then reads the input key. It throws
 * IllegalArgumentException when the key is missing or holds null, and
 * UnsupportedOperationException when SolriNexEditRecordInput is neither Parcelable nor
 * Serializable.
 */
package app.lambdas

import android.os.Bundle
import android.os.Parcelable
import com.veltelio.uniwell.presentation.fasting.historyEditRecord.model.SolriNexEditRecordInput
import androidx.navigation.NavArgs
import java.io.Serializable

data class SolriNexEditRecordBottomDialogArgs(
    val input: SolriNexEditRecordInput
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SolriNexEditRecordBottomDialogArgs {
            // Must come before any read, so that unparcelling can resolve the app's own input
            // class.
            bundle.classLoader = SolriNexEditRecordBottomDialogArgs::class.java.classLoader
            val `input`: com.veltelio.uniwell.presentation.fasting.historyEditRecord.model.SolriNexEditRecordInput?
            if (bundle.containsKey("input")) {
                if (Parcelable::class.java.isAssignableFrom(SolriNexEditRecordInput::class.java) ||
                    Serializable::class.java.isAssignableFrom(SolriNexEditRecordInput::class.java)) {
                    // A value of another type stored under input makes this cast throw
                    // ClassCastException.
                    `input` = bundle.get("input") as com.veltelio.uniwell.presentation.fasting.historyEditRecord.model.SolriNexEditRecordInput?
                } else {
                    throw UnsupportedOperationException(SolriNexEditRecordInput::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but null is rejected, just as a missing key is.
                if (`input` == null) {
                    throw IllegalArgumentException("Argument \"input\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"input\" is missing and does not have an android:defaultValue")
            }
            // Past the checks, input is known to be non-null and is passed into the data class.
            return SolriNexEditRecordBottomDialogArgs(input = `input`)
        }
    }
}

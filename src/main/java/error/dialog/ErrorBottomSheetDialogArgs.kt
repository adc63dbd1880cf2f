/*
 * Rebuilds the two navigation arguments of an error bottom sheet from a Bundle, throwing instead
 * of using defaults when a value is absent. fromBundle sets the class loader first, then reads the
 * result destination id, then the error model, and only then builds the data class.
 */
package error.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.veltelio.uniwell.presentation.error.models.ErrorModel
import java.io.Serializable

public data class ErrorBottomSheetDialogArgs(
    public val destinationIdForResult: Int,
    public val errorModel: ErrorModel,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ErrorBottomSheetDialogArgs {
            // The loader is set before any read so that a Parcelable or Serializable ErrorModel
            // stored in the bundle can be unpacked.
            bundle.setClassLoader(ErrorBottomSheetDialogArgs::class.java.getClassLoader())
            val destinationIdForResult: Int
            // containsKey is checked first because getInt would silently return 0 for a missing
            // key.
            if (bundle.containsKey("destinationIdForResult")) {
                destinationIdForResult = bundle.getInt("destinationIdForResult")
            } else {
                throw IllegalArgumentException("Required argument \"destinationIdForResult\" is missing and does not have an android:defaultValue")
            }

            val errorModel: ErrorModel
            if (!bundle.containsKey("errorModel")) {
                throw IllegalArgumentException("Required argument \"errorModel\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(ErrorModel::class.java) && !Serializable::class.java.isAssignableFrom(ErrorModel::class.java)) {
                throw UnsupportedOperationException("${ErrorModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // A key that is present but holds null fails the nullable cast's elvis and throws.
                errorModel = bundle.get("errorModel") as ErrorModel?
                    ?: throw IllegalArgumentException("Argument \"errorModel\" is marked as non-null but was passed a null value.")
                return ErrorBottomSheetDialogArgs(
                    destinationIdForResult = destinationIdForResult,
                    errorModel = errorModel
                )
            }
        }
    }
}

/*
 * Rebuilds the fake chat dialog's navigation arguments from a Bundle. Both the result destination
 * id and a non-null consultation source are required, and an IllegalArgumentException is thrown
 * when either one is absent.
 */
package app.coach

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.veltelio.uniwell.presentation.one_to_one.base.model.ConsultationSource
import java.io.Serializable

data class FakeChatDialogFragmentArgs(
    val destinationIdForResult: Int,
	val source: ConsultationSource
) : NavArgs {

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): FakeChatDialogFragmentArgs {
			// The class loader is set first so that a Parcelable source can be unmarshalled with
			// this app's classes.
			bundle.classLoader = FakeChatDialogFragmentArgs::class.java.classLoader
			val destinationIdForResult: Int
			if (bundle.containsKey("destinationIdForResult")) {
				destinationIdForResult = bundle.getInt("destinationIdForResult")
			} else {
				throw IllegalArgumentException("Required argument \"destinationIdForResult\" is " +
						"missing and does not have an android:defaultValue")
			}
			val source : ConsultationSource?
			if (bundle.containsKey("source")) {
				// This runtime check on the declared class means a source type that is neither
				// Parcelable nor Serializable fails with UnsupportedOperationException rather than
				// a cast error.
				if (Parcelable::class.java.isAssignableFrom(ConsultationSource::class.java) ||
					Serializable::class.java.isAssignableFrom(ConsultationSource::class.java)
				) {
					source = bundle.get("source") as ConsultationSource?
				} else {
					throw UnsupportedOperationException(
						"${ConsultationSource::class.java.name} must implement Parcelable " +
								"or Serializable or must be an Enum."
					)
				}
				// A key that is present but holds null still fails, since source is non-null in
				// the constructor.
				if (source == null) {
					throw IllegalArgumentException("Argument \"source\" is marked as non-null but " +
							"was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"source\" is missing and " +
						"does not have an android:defaultValue")
			}
			return FakeChatDialogFragmentArgs(destinationIdForResult, source)
		}
	}
}

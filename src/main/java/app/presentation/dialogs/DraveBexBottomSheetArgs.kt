/*
 * Navigation arguments for the DraveBex bottom sheet, which carry one required, non-null eventName
 * that fromBundle reads from a Bundle.
 */
package app.presentation.dialogs

import androidx.navigation.NavArgs
import android.os.Bundle

data class DraveBexBottomSheetArgs(
    val eventName: String
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): DraveBexBottomSheetArgs {
            // The class loader is set before any read, so the bundle unpacks its contents with
            // this app's loader.
            bundle.classLoader = DraveBexBottomSheetArgs::class.java.classLoader
            val __eventName : String?
            if (bundle.containsKey("eventName")) {
                __eventName = bundle.getString("eventName")
                // A key that is present but holds null fails with a different
                // IllegalArgumentException message than a missing key, so the message shows which
                // case occurred.
                if (__eventName == null) {
                    throw IllegalArgumentException("Argument \"eventName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"eventName\" is missing and does not have an android:defaultValue")
            }
            return DraveBexBottomSheetArgs(__eventName)
        }
    }
}

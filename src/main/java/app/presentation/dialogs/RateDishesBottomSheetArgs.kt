/*
 * Navigation arguments for the dish rating sheet. fromBundle reads courseId and dishName, both
 * required and non-null, and currentRate, a required Int. It throws IllegalArgumentException when
 * any key is missing.
 */
package app.presentation.dialogs

import androidx.navigation.NavArgs
import android.os.Bundle

data class RateDishesBottomSheetArgs(
    val courseId: String,
    val dishName: String,
    val currentRate: Int
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): RateDishesBottomSheetArgs {
            // The class loader is set before any read, so the bundle unpacks its contents with
            // this app's loader.
            bundle.classLoader = RateDishesBottomSheetArgs::class.java.classLoader
            val __courseId : String?
            if (bundle.containsKey("courseId")) {
                __courseId = bundle.getString("courseId")
                // A key that is present but holds null fails with its own message, separate from
                // the missing-key message below.
                if (__courseId == null) {
                    throw IllegalArgumentException("Argument \"courseId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue")
            }
            val __dishName : String?
            if (bundle.containsKey("dishName")) {
                __dishName = bundle.getString("dishName")
                if (__dishName == null) {
                    throw IllegalArgumentException("Argument \"dishName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dishName\" is missing and does not have an android:defaultValue")
            }
            val currentRate : Int
            // Only the key's presence is checked. As with any Bundle.getInt, a value of another
            // type stored under the key reads as 0.
            if (bundle.containsKey("currentRate")) {
                currentRate = bundle.getInt("currentRate")
            } else {
                throw IllegalArgumentException("Required argument \"currentRate\" is missing and does not have an android:defaultValue")
            }
            return RateDishesBottomSheetArgs(__courseId, __dishName, currentRate)
        }
    }
}

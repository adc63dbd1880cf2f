/*
 * Navigation arguments for the track animation dialog. fromBundle reads a required, non-null
 * courseId and a required isFirstTrack flag, and throws IllegalArgumentException when either key
 * is missing.
 */
package app.presentation.dialogs

import androidx.navigation.NavArgs
import android.os.Bundle

data class TrackAnimationDialogArgs(
    val courseId: String,
    val isFirstTrack: Boolean
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): TrackAnimationDialogArgs {
            // The class loader is set before any read, so the bundle unpacks its contents with
            // this app's loader.
            bundle.classLoader = TrackAnimationDialogArgs::class.java.classLoader
            val __courseId : String?
            if (bundle.containsKey("courseId")) {
                __courseId = bundle.getString("courseId")
                // A courseId key that is present but holds null fails separately from a missing
                // key.
                if (__courseId == null) {
                    throw IllegalArgumentException("Argument \"courseId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue")
            }
            val isFirstTrack : Boolean
            // Only the key's presence is checked. A value under the key that is not a Boolean
            // reads as false.
            if (bundle.containsKey("isFirstTrack")) {
                isFirstTrack = bundle.getBoolean("isFirstTrack")
            } else {
                throw IllegalArgumentException("Required argument \"isFirstTrack\" is missing and does not have an android:defaultValue")
            }
            return TrackAnimationDialogArgs(__courseId, isFirstTrack)
        }
    }
}

/*
 * Reads the required courseId navigation argument out of a Bundle into a data class.
 */
package app.recipe.ui

import android.os.Bundle
import app.callbacks.BundleFunction
import androidx.navigation.NavArgs

data class GiveFeedbackFragmentArgs(
    public val courseId: String,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): app.recipe.ui.GiveFeedbackFragmentArgs {
            // When the check reports courseId absent, IllegalArgumentException is thrown; a key
            // that is present but holds null passes here.
            val str = if (BundleFunction.containsKeyWithLoader(
                    bundle,
                    "bundle",
                    app.recipe.ui.GiveFeedbackFragmentArgs::class.java,
                    "courseId",
                )
            ) {
                bundle.getString("courseId")
            } else {
                throw IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue")
            }
            // requireNotNull rejects a null stored string with IllegalArgumentException and this
            // message.
            return app.recipe.ui.GiveFeedbackFragmentArgs(requireNotNull(str) {
                "Argument \"courseId\" is marked as non-null but was passed a null value."
            })
        }
    }
}

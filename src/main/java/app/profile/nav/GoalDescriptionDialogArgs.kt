/*
 * Typed navigation arguments for the goal description dialog, converting between its fields and a
 * Bundle under fixed string keys.
 */
package app.profile.nav

import android.os.Bundle
import androidx.navigation.NavArgs

data class GoalDescriptionDialogArgs(
    val badgeId: String,
    val justReceived: Boolean = false,
    val shouldSetNewGoal: Boolean = false,
) : NavArgs {

    /** The bundle under the keys [fromBundle] reads. */
    fun toBundle(): Bundle = Bundle().apply {
        putString("badgeId", badgeId)
        putBoolean("justReceived", justReceived)
        putBoolean("shouldSetNewGoal", shouldSetNewGoal)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GoalDescriptionDialogArgs {
            // Sets the class loader on the bundle before any value is read from it.
            bundle.classLoader = GoalDescriptionDialogArgs::class.java.classLoader
            // badgeId has no default, so a missing key throws IllegalArgumentException, and a key
            // that is present but holds null is rejected separately just below.
            if (!bundle.containsKey("badgeId")) {
                throw IllegalArgumentException("Required argument \"badgeId\" is missing and does not have an android:defaultValue")
            }
            return GoalDescriptionDialogArgs(
                badgeId = bundle.getString("badgeId")
                    ?: throw IllegalArgumentException("Argument \"badgeId\" is marked as non-null but was passed a null value."),
                justReceived = if (bundle.containsKey("justReceived")) {
                    bundle.getBoolean("justReceived")
                } else {
                    false
                },
                shouldSetNewGoal = if (bundle.containsKey("shouldSetNewGoal")) {
                    bundle.getBoolean("shouldSetNewGoal")
                } else {
                    false
                },
            )
        }
    }
}

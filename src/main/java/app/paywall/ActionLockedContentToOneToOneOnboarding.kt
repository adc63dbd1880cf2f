/*
 * Navigation action from the locked content screen to one-to-one onboarding that takes no
 * arguments of its own; its only bundle entry is the locked content screen id as the result
 * destination.
 */
package app.paywall

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R

class ActionLockedContentToOneToOneOnboarding() : NavDirections {
    override val actionId: Int
    override val arguments: Bundle
        get() {
            return Bundle().apply {
                putInt("destinationIdForResult", R.id.lockedContentScreen)
            }
        }

    init {
        this.actionId = R.id.action_lockedContentFragment_to_oneToOneOnboardingFragment
    }

    /**
     * With no fields, every instance equals every other, and hashCode returns one constant to
     * match.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is ActionLockedContentToOneToOneOnboarding
    }

    override fun hashCode(): Int {
        return R.id.consultationPlanFragment.hashCode()
    }

    override fun toString(): String {
        return "ActionLockedContentFragmentToOneToOneOnboardingFragment(destinationIdForResult=${R.id.consultationPlanFragment})"
    }
}

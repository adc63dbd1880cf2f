/*
 * Navigation action from the quiz results screen to the paywall that always sends isSignUp as true
 * and has no properties.
 */
package app.quiz2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R

class ActionQuizResultsToPaywall : NavDirections {
    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("isSignUp", true)
        }
    override val actionId : Int = R.id.action_quizResultsFragment_to_paywallFragment

    // Every instance carries the same arguments, so all instances are equal
    override fun equals(other: Any?): Boolean = this === other || other is ActionQuizResultsToPaywall

    /**
     * Constant, so it agrees with equals treating all instances as equal.
     */
    override fun hashCode(): Int = true.hashCode()

    override fun toString(): String = "ActionQuizResultsToPaywall(isSignUp=true)"
}

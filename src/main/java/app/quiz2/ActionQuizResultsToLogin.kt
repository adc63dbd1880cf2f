/*
 * Navigation action from the quiz results screen to the login activity; equality and the argument
 * Bundle both come from the two flags.
 */
package app.quiz2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R

data class ActionQuizResultsToLogin(
    val isSignUp: Boolean = false,
    val isFastingQuizLogin: Boolean = false
) : NavDirections {
    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("isSignUp", isSignUp)
            putBoolean("isFastingQuizLogin", isFastingQuizLogin)
        }
    override val actionId: Int = R.id.action_quizResultsFragment_to_loginActivity

    override fun toString(): String =
        "ActionQuizResultsFragmentToLoginActivity(isSignUp=$isSignUp, isFastingQuizLogin=$isFastingQuizLogin)"
}

/*
 * Suspending wrapper that forwards to the activity's quiz start destination lookup and returns its
 * Int.
 */
package app.login

import com.veltelio.uniwell.presentation.login.LoginActivity

class HandleShowingQuizContinuation(private val activity: LoginActivity) {

    suspend operator fun invoke(): Int = activity.getQuizStartDestination()
}

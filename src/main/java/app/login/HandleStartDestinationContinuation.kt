/*
 * Suspending wrapper that asks the activity for its start destination with both the sign-up and
 * fasting-quiz-login flags false.
 */
package app.login

import com.veltelio.uniwell.presentation.login.LoginActivity

class HandleStartDestinationContinuation(private val activity: LoginActivity) {

    suspend fun handle(): Int = activity.getStartDestination(isSignUp = false, isFastingQuizLogin = false)
}

/*
 * Declares one inject method for each receiving class: activities, a fragment, views, the
 * application object and a messaging service. Each method takes an instance that already exists
 * rather than building one, so the caller creates the object first and then passes it in.
 */
package app.di3

import com.veltelio.uniwell.app.App
import com.veltelio.uniwell.presentation.base.fragments.DaggerNavHostFragment
import com.veltelio.uniwell.presentation.guidance.view.UserGuidanceLayout
import com.veltelio.uniwell.presentation.home.HomeActivity
import com.veltelio.uniwell.presentation.login.LoginActivity
import com.veltelio.uniwell.presentation.onboarding.OnboardingActivity
import com.veltelio.uniwell.presentation.quiz.QuizActivity
import com.veltelio.uniwell.presentation.splash.SplashActivity
import com.veltelio.uniwell.presentation.workout.view.WorkoutView
import com.veltelio.uniwell.push.AppFirebaseMessagingService

/**
 * Every method takes exactly one argument, the instance to be filled in, and returns Unit.
 */
interface AppMembersInjector {
    fun injectLoginActivity(loginActivity: LoginActivity)
    fun injectSplashActivity(splashActivity: SplashActivity)
    fun injectQuizActivity(quizActivity: QuizActivity)
    fun injectUserGuidanceLayout(userGuidanceLayout: UserGuidanceLayout)
    fun injectDaggerNavHostFragment(daggerNavHostFragment: DaggerNavHostFragment)
    fun injectApp(app: App)
    fun injectOnboardingActivity(onboardingActivity: OnboardingActivity)
    fun injectAppFirebaseMessagingService(appFirebaseMessagingService: AppFirebaseMessagingService)
    fun injectHomeActivity(homeActivity: HomeActivity)
    fun injectWorkoutView(workoutView: WorkoutView)
}

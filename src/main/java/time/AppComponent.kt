/*
 * Declares the application-wide graph through three kinds of member. Getters expose graph-held
 * objects to code that cannot receive them through its constructor. Inject methods fill the fields
 * of objects the framework creates, and plus opens a child graph for one activity. The Builder
 * takes the Application as the graph's only outside input before build.
 */
package time

import android.app.Application
import app.fragments.MapFragmentFactory
import com.fitness.app.presentation.di.component.ActivityComponent
import com.fitness.app.presentation.di.module.ActivityModule
import com.veltelio.uniwell.app.App
import com.veltelio.uniwell.presentation.base.fragments.DaggerNavHostFragment
import com.veltelio.uniwell.presentation.splash.SplashActivity
import com.veltelio.uniwell.presentation.home.HomeActivity
import com.veltelio.uniwell.presentation.login.LoginActivity
import com.veltelio.uniwell.presentation.quiz.QuizActivity
import com.veltelio.uniwell.presentation.article.ArticleActivity
import com.veltelio.uniwell.presentation.onboarding.OnboardingActivity
import com.veltelio.uniwell.presentation.learnonboarding.LearnOnboardingActivity
import com.veltelio.uniwell.presentation.onboarding2.Onboarding2Activity
import com.veltelio.uniwell.presentation.recipe.RecipeActivity
import com.veltelio.uniwell.presentation.guidance.view.UserGuidanceLayout
import com.veltelio.uniwell.presentation.workout.DailyWorkoutActivity
import com.veltelio.uniwell.presentation.workout.WorkoutDetailsActivity
import com.veltelio.uniwell.push.AppFirebaseMessagingService
import connectivity.ConnectivityProvider
import kotlinx.coroutines.CoroutineScope
import preferences.PreferenceStore
import push.PushTokenRegistrar
import research.ResearchTool
import workers.WorkerManagersFactory

/**
 * The application's object graph, built once per process by App through [DaggerAppComponent] and
 * reached as `App.appComponent` (`context.getApp().appComponent`). Each member returns the one
 * instance the graph holds; the inject methods fill the @Inject members of framework-created
 * objects (those of app/di3/AppMembersInjector, added here as their targets enter the build).
 */
interface AppComponent {
    fun application(): Application
    fun coroutineScope(): CoroutineScope
    fun researchTool(): ResearchTool
    fun connectivityProvider(): ConnectivityProvider
    fun preferenceStore(): PreferenceStore
    fun pushTokenRegistrar(): PushTokenRegistrar
    fun workerManagersFactory(): WorkerManagersFactory
    fun fragmentFactory(): MapFragmentFactory
    /**
     * Returns an ActivityComponent built from activityModule on top of this graph, so
     * activity-level objects can also use the bindings exposed here.
     */
    fun plus(activityModule: ActivityModule): ActivityComponent

    /**
     * Each inject method sets the injectable members of an instance the framework created, so it
     * has to run before that object reads any of them.
     */
    fun injectApp(app: App)
    fun injectSplashActivity(splashActivity: SplashActivity)
    fun injectLoginActivity(loginActivity: LoginActivity)
    fun injectHomeActivity(homeActivity: HomeActivity)
    fun injectDaggerNavHostFragment(daggerNavHostFragment: DaggerNavHostFragment)
    fun injectOnboardingActivity(onboardingActivity: OnboardingActivity)
    fun injectLearnOnboardingActivity(learnOnboardingActivity: LearnOnboardingActivity)
    fun injectOnboarding2Activity(onboarding2Activity: Onboarding2Activity)
    fun injectRecipeActivity(recipeActivity: RecipeActivity)
    fun injectQuizActivity(quizActivity: QuizActivity)
    fun injectArticleActivity(articleActivity: ArticleActivity)
    fun injectUserGuidanceLayout(userGuidanceLayout: UserGuidanceLayout)
    fun injectWorkoutDetailsActivity(workoutDetailsActivity: WorkoutDetailsActivity)
    fun injectDailyWorkoutActivity(dailyWorkoutActivity: DailyWorkoutActivity)
    fun injectMealPlanBuilderActivity(mealPlanBuilderActivity: com.veltelio.uniwell.presentation.mealplanbuilder.MealPlanBuilderActivity)
    fun injectAppFirebaseMessagingService(appFirebaseMessagingService: AppFirebaseMessagingService)

    interface Builder {
        // Returns the builder itself, so calls chain as builder.application(app).build().
        fun application(application: Application): Builder
        // Creates the AppComponent from the Application given to this builder.
        fun build(): AppComponent
    }
}

/*
 * Hosts the workout navigation graph in a fullscreen activity and is set up like the daily workout
 * screen: injection, then the layout, then nav_workout with the intent's extras. Closing it plays
 * the pop animations recorded by ActivityNavigator.
 */
package com.veltelio.uniwell.presentation.workout

import android.content.Context
import android.os.Bundle
import androidx.navigation.ActivityNavigator
import androidx.navigation.fragment.NavHostFragment
import com.veltelio.uniwell.app.App
import com.unimeal.android.R
import com.veltelio.uniwell.extensions.setFullscreen
import app.base.BaseActivity

class WorkoutDetailsActivity : BaseActivity() {

    override fun attachBaseContext(newBase: Context) {
        // Injection comes first: BaseActivity reads the localization provider in attachBaseContext.
        (newBase.applicationContext as App).appComponent.injectWorkoutDetailsActivity(this)
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a_workout)
        (supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment).navController
            .setGraph(R.navigation.nav_workout, intent.extras)
        setFullscreen(this)
    }

    /**
     * applyPopAnimationsToPendingTransition comes after super.finish(), so the pop enter and exit
     * animations taken from this activity's intent replace the default closing transition.
     */
    override fun finish() {
        super.finish()
        ActivityNavigator.applyPopAnimationsToPendingTransition(this)
    }
}

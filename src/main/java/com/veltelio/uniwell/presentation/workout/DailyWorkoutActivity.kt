/*
 * Hosts the daily workout navigation graph in a fullscreen activity. After injection, onCreate
 * inflates the layout and starts nav_daily_workout, passing the launch intent's extras as
 * arguments to its start destination.
 */
package com.veltelio.uniwell.presentation.workout

import android.content.Context
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.veltelio.uniwell.app.App
import com.unimeal.android.R
import com.veltelio.uniwell.extensions.setFullscreen
import app.base.BaseActivity

class DailyWorkoutActivity : BaseActivity() {

    override fun attachBaseContext(newBase: Context) {
        // Injection comes first: BaseActivity reads the localization provider in attachBaseContext.
        (newBase.applicationContext as App).appComponent.injectDailyWorkoutActivity(this)
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before the lookup because nav_host_container only exists once this layout
        // is inflated. The cast throws if that container is missing.
        setContentView(R.layout.a_daily_workout)
        (supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment).navController
            .setGraph(R.navigation.nav_daily_workout, intent.extras)
        setFullscreen(this)
    }
}

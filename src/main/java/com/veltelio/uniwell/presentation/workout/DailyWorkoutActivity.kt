package com.veltelio.uniwell.presentation.workout

import android.os.Bundle
import androidx.navigation.Navigation
import com.veltelio.uniwell.App
import com.unimeal.android.R
import com.veltelio.uniwell.extensions.setFullscreen
import com.veltelio.uniwell.presentation.base.common.ActivityComponent
import com.veltelio.uniwell.presentation.base.BaseActivity
import com.veltelio.uniwell.presentation.di.modules.ActivityModule

class DailyWorkoutActivity : BaseActivity() {

    override fun createComponent(): ActivityComponent {
        return App.instance.appComponent.createActivityComponent(ActivityModule(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a_daily_workout)
        // Passing the launch intent's extras as the graph arguments lets the start destination
        // read whatever the caller put into the intent.
        Navigation.findNavController(this, R.id.nav_host_container)
            .setGraph(R.navigation.nav_daily_workout, intent.extras)
        // Fullscreen is applied after the content view is set.
        setFullscreen(this)
    }
}

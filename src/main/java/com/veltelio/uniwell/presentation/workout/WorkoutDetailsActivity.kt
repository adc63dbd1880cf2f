package com.veltelio.uniwell.presentation.workout

import android.os.Bundle
import androidx.navigation.ActivityNavigator
import androidx.navigation.Navigation
import com.veltelio.uniwell.App
import com.unimeal.android.R
import com.veltelio.uniwell.extensions.setFullscreen
import com.veltelio.uniwell.presentation.base.common.ActivityComponent
import com.veltelio.uniwell.presentation.base.BaseActivity
import com.veltelio.uniwell.presentation.di.modules.ActivityModule

class WorkoutDetailsActivity : BaseActivity() {

    override fun createComponent(): ActivityComponent {
        return App.instance.appComponent.createActivityComponent(ActivityModule(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a_workout)
        // Launch intent extras become the start destination's arguments.
        Navigation.findNavController(this, R.id.nav_host_container)
            .setGraph(R.navigation.nav_workout, intent.extras)
        setFullscreen(this)
    }

    /**
     * Applying the navigator's pop animations after super.finish() makes closing play the exit
     * transition declared for this activity instead of the default one.
     */
    override fun finish() {
        // finish() must run before the pending transition is overridden, otherwise the override
        // has no close to apply to.
        super.finish()
        ActivityNavigator.applyPopAnimationsToPendingTransition(this)
    }
}

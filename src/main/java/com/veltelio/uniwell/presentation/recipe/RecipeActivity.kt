package com.veltelio.uniwell.presentation.recipe

import android.os.Bundle

import androidx.navigation.ActivityNavigator
import androidx.navigation.findNavController

import app.client.core.di.app.AppComponentImpl
import app.client.core.extensions.setupSystemBars
import app.client.core.presentation.base.ActivityX
import app.client.core.presentation.base.common.BaseComponent
import app.client.core.presentation.di.component.ActivityComponent
import app.client.core.presentation.di.module.ActivityModule

import com.veltelio.uniwell.App
import com.unimeal.android.R

class RecipeActivity : ActivityX() {

    override val component: BaseComponent by lazy<ActivityComponent> {
        (App.getInstance().appComponent as AppComponentImpl).activityComponent(ActivityModule(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before the nav controller is looked up, or the host
        // container is not found.
        setContentView(R.layout.a_recipe)

        val navController = findNavController(R.id.nav_host_container)
        // The activity's extras become the start destination's arguments.
        navController.setGraph(R.navigation.nav_recipe, intent.extras)

        setupSystemBars()
    }

    override fun finish() {
        // Pop animations are applied after super.finish() so the exit transition follows the
        // navigation graph's animations.
        super.finish()
        ActivityNavigator.applyPopAnimationsToPendingTransition(this)
    }
}

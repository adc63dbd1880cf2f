package com.veltelio.uniwell.presentation.onboarding2

import android.os.Bundle

import androidx.navigation.fragment.NavHostFragment

import app.client.core.di.app.AppComponentImpl
import app.client.core.presentation.base.ActivityX
import app.client.core.presentation.base.common.BaseComponent
import app.client.core.presentation.di.component.ActivityComponent
import app.client.core.presentation.di.module.ActivityModule

import com.veltelio.uniwell.App
import com.unimeal.android.R

class Onboarding2Activity : ActivityX(R.layout.a_onboarding2) {

    override val component: BaseComponent by lazy<ActivityComponent> {
        (App.getInstance().appComponent as AppComponentImpl).activityComponent(ActivityModule(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The nav host fragment is declared in the layout passed to the constructor, so it exists
        // once super.onCreate has set the content view.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        // The activity's extras become the start destination's arguments.
        navHostFragment.navController.setGraph(R.navigation.nav_onboarding2, intent.extras)
    }
}

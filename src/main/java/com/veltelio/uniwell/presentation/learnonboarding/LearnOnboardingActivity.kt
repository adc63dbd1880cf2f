/*
 * Hosts the learn onboarding flow: it injects itself from the App component, then loads the
 * nav_learn graph into the layout's NavHostFragment. The start destination is forced to
 * welcomeFragment, and the launching intent's extras are passed to it as arguments.
 */
package com.veltelio.uniwell.presentation.learnonboarding

import android.content.Context
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseActivity
import com.veltelio.uniwell.app.App
import com.unimeal.android.R

class LearnOnboardingActivity : BaseActivity(R.layout.a_learn_onboarding) {
    override fun attachBaseContext(newBase: Context) {
        // Injection runs before super.attachBaseContext, so injected members are ready before the
        // base class uses the context.
        (newBase.applicationContext as App).appComponent.injectLearnOnboardingActivity(this)
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if nav_host_container is missing or holds some other fragment type.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        val navController = navHostFragment.navController
        val navGraph = navController.navInflater.inflate(R.navigation.nav_learn)
        // This is set before setGraph, because setGraph navigates to the graph's start
        // destination.
        navGraph.setStartDestination(R.id.welcomeFragment)
        // Extras may be null, in which case the start destination gets no arguments.
        navController.setGraph(navGraph, intent.extras)
    }
}

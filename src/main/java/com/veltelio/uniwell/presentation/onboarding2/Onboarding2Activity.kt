/*
 * Hosts the second onboarding flow: once injected and set up by the base class, it finds the
 * navigation host in its layout and installs the onboarding graph, handing the launching intent's
 * extras to the start destination as arguments.
 */
package com.veltelio.uniwell.presentation.onboarding2

import android.content.Context
import android.os.Bundle

import androidx.navigation.fragment.NavHostFragment

import app.base.BaseActivity

import com.veltelio.uniwell.app.App
import com.unimeal.android.R

class Onboarding2Activity : BaseActivity(R.layout.a_onboarding2) {

    override fun attachBaseContext(newBase: Context) {
        // Injection comes first: BaseActivity reads the localization provider in attachBaseContext.
        (newBase.applicationContext as App).appComponent.injectOnboarding2Activity(this)
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the container fragment is missing or is not a NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        navHostFragment.navController.setGraph(R.navigation.nav_onboarding2, intent.extras)
    }
}

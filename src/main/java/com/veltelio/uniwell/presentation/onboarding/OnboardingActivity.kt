/*
 * Hosts the onboarding navigation graph in the shared host layout, injecting itself from the
 * application's AppComponent before any base context is attached.
 */
package com.veltelio.uniwell.presentation.onboarding

import android.content.Context
import android.os.Bundle
import app.base.BaseActivity
import com.veltelio.uniwell.R
import com.veltelio.uniwell.app.App
import time.AppComponent

class OnboardingActivity : BaseActivity(R.layout.activity_host) {

    @JvmField
    var component: AppComponent? = null

    /**
     * applicationContext must be the App class or the cast throws; the component is stored here so
     * getBinding, which requires it, works from now on.
     */
    override fun attachBaseContext(newBase: Context) {
        val component = (newBase.applicationContext as App).appComponent
        component.injectOnboardingActivity(this)
        this.component = component
        super.attachBaseContext(newBase)
    }

    override fun getBinding(): AppComponent = requireNotNull(component)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        navigateWithArgs(R.navigation.nav_onboarding, null)
    }
}

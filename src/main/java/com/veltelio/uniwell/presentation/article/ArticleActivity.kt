/*
 * Hosts the article screen: once dependencies are injected and the layout is inflated, the
 * activity passes its launch extras to the article navigation graph as start arguments, so the
 * graph runs inside the nav host container. Closing the activity plays the navigator's pop
 * animations.
 */
package com.veltelio.uniwell.presentation.article

import android.content.Context
import android.os.Bundle
import androidx.navigation.ActivityNavigator
import androidx.navigation.fragment.NavHostFragment
import com.veltelio.uniwell.app.App
import com.veltelio.uniwell.extensions.setLightStatusBar
import app.base.BaseActivity
import com.unimeal.android.R

class ArticleActivity : BaseActivity() {

    /**
     * Injection comes before super.attachBaseContext, which reads the localization provider.
     */
    override fun attachBaseContext(newBase: Context) {
        (newBase.applicationContext as App).appComponent.injectArticleActivity(this)
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a_article)

        // The NavHostFragment can only be found after setContentView has inflated the layout, so
        // the graph is set after that call.
        val navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment).navController
        navController.setGraph(R.navigation.nav_article, intent.extras)

        setLightStatusBar()
    }

    override fun finish() {
        super.finish()
        // This runs after super.finish so that the pop transition replaces the default exit
        // animation.
        ActivityNavigator.applyPopAnimationsToPendingTransition(this)
    }
}

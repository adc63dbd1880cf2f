/*
 * Hosts the recipe screens: it injects itself, starts the recipe navigation graph with the
 * intent's extras as arguments and then lays out edge to edge.
 */
package com.veltelio.uniwell.presentation.recipe

import android.content.Context
import android.os.Bundle

import androidx.activity.enableEdgeToEdge
import androidx.navigation.ActivityNavigator

import app.base.BaseActivity

import com.veltelio.uniwell.app.App
import com.unimeal.android.R

class RecipeActivity : BaseActivity() {

    override fun attachBaseContext(newBase: Context) {
        // Injection comes first: BaseActivity reads the localization provider in attachBaseContext.
        (newBase.applicationContext as App).appComponent.injectRecipeActivity(this)
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigateWithArgs(R.navigation.nav_recipe, intent.extras)

        enableEdgeToEdge()
    }

    override fun finish() {
        super.finish()
        // This runs after super.finish() so the activity destination's pop animations replace the
        // default exit transition.
        ActivityNavigator.applyPopAnimationsToPendingTransition(this)
    }
}

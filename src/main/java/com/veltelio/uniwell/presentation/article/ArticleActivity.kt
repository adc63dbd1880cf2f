package com.veltelio.uniwell.presentation.article

import android.os.Bundle
import androidx.navigation.ActivityNavigator
import androidx.navigation.findNavController
import com.veltelio.uniwell.App
import com.veltelio.uniwell.extensions.setLightStatusBar
import com.veltelio.uniwell.presentation.article.di.ArticleActivityModule
import com.veltelio.uniwell.presentation.base.BaseActivity
import com.veltelio.uniwell.presentation.base.fragment.FragmentComponent
import com.unimeal.android.R

class ArticleActivity : BaseActivity() {

    /**
     * Lazy so the component is built only on first use, after the activity instance exists to hand
     * to the module.
     */
    private val component =
        lazy { App.getInstance().getAppComponent().plus(ArticleActivityModule(this)) }

    override val fragmentComponent: FragmentComponent get() = component.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a_article)

        val navController = findNavController(R.id.nav_host_container)
        // The activity's intent extras become the start destination's arguments, so callers pass
        // article arguments directly in the launching intent.
        navController.setGraph(R.navigation.nav_article, intent.extras)

        setLightStatusBar()
    }

    override fun finish() {
        super.finish()
        // Called after super.finish() so the pop animations from the navigation graph replace the
        // default exit transition.
        ActivityNavigator.applyPopAnimationsToPendingTransition(this)
    }
}

/*
 * Hosts the quiz navigation graph and turns research prompts into dialogs. Dependency injection
 * runs in attachBaseContext, before super.onCreate, so the injected fields and the stored
 * component are ready when onCreate navigates and starts collecting prompts.
 */
package com.veltelio.uniwell.presentation.quiz

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.home.ResearchDialogFactory
import com.veltelio.uniwell.R
import dependencies.QuizDependencies
import time.AppComponent
import com.veltelio.uniwell.app.App
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import research.ResearchTool

class QuizActivity() :
    BaseActivity(R.layout.activity_navigation) {

    @Inject lateinit var quizDependencies: QuizDependencies
    @Inject lateinit var researchTool: ResearchTool
    @Inject lateinit var researchDialogFactory: ResearchDialogFactory

    var component: AppComponent? = null

    override fun attachBaseContext(newBase: Context) {
        // The cast throws ClassCastException unless the application context is an App.
        val appComponent = (newBase.applicationContext as App).appComponent
        appComponent.injectQuizActivity(this)
        component = appComponent
        super.attachBaseContext(newBase)
    }

    /**
     * Throws IllegalStateException if called before attachBaseContext has stored the component.
     */
    override fun getBinding(): AppComponent = requireNotNull(component)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigateWithArgs(navGraph = R.navigation.graph_quiz, args = null)

        // Prompts are collected only while the activity is at least RESUMED, and collection
        // restarts on each resume; launchIn ties the job to lifecycleScope, which cancels it on
        // destroy.
        researchTool.prompts.flowWithLifecycle(this.lifecycle, Lifecycle.State.RESUMED)
            .onEach { research ->
                // Closing the sheet resets the tool, so the prompt is not shown again.
                researchDialogFactory.create(research) { researchTool.reset() }
                    .show(supportFragmentManager, "ResearchDialog")
            }
            .launchIn(lifecycleScope)
    }
}

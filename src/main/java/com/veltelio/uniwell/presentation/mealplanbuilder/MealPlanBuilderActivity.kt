package com.veltelio.uniwell.presentation.mealplanbuilder

import android.content.Context
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import appcomponent.AppComponentImpl
import basecomponents.ScreenComponent
import baseui.BaseActivity
import com.veltelio.uniwell.App
import com.unimeal.android.R
import mealplanmodule.MealPlanBuilderModule

class MealPlanBuilderActivity : BaseActivity() {

    /**
     * Built lazily because the module needs this activity; the first access comes from
     * attachBaseContext or screenComponent, whichever runs first.
     */
    private val component = lazy {
        (App.instance().appComponent() as AppComponentImpl).mealPlanBuilderComponent(MealPlanBuilderModule(this))
    }

    override val screenComponent: ScreenComponent get() = component.value

    override fun attachBaseContext(newBase: Context) {
        // Injection runs before super.attachBaseContext, so anything BaseActivity reads from
        // injected members during context setup is already set.
        component.value.inject(this)
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.a_mealplan_builder)
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        // The launch intent's extras become the start destination's arguments for the builder
        // graph.
        navHostFragment.navController.setGraph(R.navigation.nav_meal_plan_builder, intent.extras)
    }
}

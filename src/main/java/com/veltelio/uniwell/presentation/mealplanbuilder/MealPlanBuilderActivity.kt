/*
 * Hosts the meal plan builder navigation graph and passes the launching intent's extras to it as
 * start arguments.
 */
package com.veltelio.uniwell.presentation.mealplanbuilder

import android.content.Context
import android.os.Bundle
import app.base.BaseActivity
import com.veltelio.uniwell.app.App
import com.unimeal.android.R

class MealPlanBuilderActivity : BaseActivity() {

    /**
     * Injection runs before super.attachBaseContext and before onCreate, so injected members are
     * already set when any later lifecycle code runs.
     */
    override fun attachBaseContext(newBase: Context) {
        (newBase.applicationContext as App).appComponent.injectMealPlanBuilderActivity(this)
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        navigateWithArgs(R.navigation.nav_meal_plan_builder, intent.extras)
    }
}

/*
 * When the fragment's ViewStub inflates, binds the inflated view as a ButtonToolbarBinding and
 * stores it on the fragment, so the toolbar views are reachable through stubBinding.
 */
package app.mealplan2

import android.view.View
import android.view.ViewStub
import app.ui.binding.ButtonToolbarBinding
import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanFragment

internal class MealPlanInflateListener(private val target: MealPlanFragment) : ViewStub.OnInflateListener {
    override fun onInflate(viewStub: ViewStub, inflated: View) {
        target.stubBinding = ButtonToolbarBinding.bind(inflated)
    }
}

/*
 * Hosts a sequence of meal-plan screens in one child container, starting with
 * FollowMealPlanFragment. The child screens report back through the three CommunicationInterface
 * callbacks, which log analytics and forward choices to DynamicMealsViewModel. The view model's
 * flows then drive what happens next: a toast on network errors, the final screen when the user is
 * not following, or a switch to the meal-plan tab followed by dismissal.
 */
package com.veltelio.uniwell.presentation.rensafen.dialog

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.dialog.BaseDialogFragment
import base.viewBinding
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.databinding.DBackdropFragmentContainerBinding
import app.dashboard.ClickAction
import analytics3.Polarity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.mealplan5.FollowMealPlanFinalFragment
import app.mealplan5.FollowMealPlanFragment
import app.mealplan5.TryNewMealPlanFragment
import app.dynamicmeals.dialog.DynamicMealsDialogArgs
import app.notifications2.TabNavigationHelper
import analytics.Analytics
import app.dynamicmeals.viewmodel.DynamicMealsViewModel
import fragment.lifecycle.viewLifecycle

/**
 * Because the constructor takes arguments, the dialog has to be built by a FragmentFactory that
 * can supply them when the system recreates it.
 */
class RensaFenDialog(
    internal val analytics: Analytics,
    private val tabNavigationHelper: TabNavigationHelper
) : BaseDialogFragment(R.layout.d_backdrop_fragment_container),
    FollowMealPlanFragment.CommunicationInterface,
    TryNewMealPlanFragment.CommunicationInterface,
    FollowMealPlanFinalFragment.CommunicationInterface {
    private val viewModel: DynamicMealsViewModel by viewModels()
    private val binding by viewBinding(DBackdropFragmentContainerBinding::bind)
    private val navArgs: DynamicMealsDialogArgs by navArgs()

    override fun getTheme(): Int = R.style.Theme_Uniwell_RensaFenDialog

    /**
     * Only top and bottom insets become container padding, so child screens clear the system bars
     * while left and right stay flush.
     */
    override fun onInsetsApplied(insets: Insets) {
        binding.fragmentContainer.updatePadding(top = insets.top, bottom = insets.bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged in onCreate rather than onViewCreated, so rebuilding the view on the same
        // instance does not log the open again.
        analytics(Event.DynamicMealsOpened)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first screen goes in without animation and receives the showChangeEatingGroupPopup
        // nav argument under a bundle key of the same name.
        childFragmentManager.beginTransaction()
            .addToBackStack(null)
            .replace(
                R.id.fragment_container,
                FollowMealPlanFragment().apply {
                    arguments = bundleOf("showChangeEatingGroupPopup" to navArgs.showChangeEatingGroupPopup)
                }
            )
            .commit()

        viewModel.apply {
            // A not-following event is routed through onDismissed, so it logs and shows the final
            // screen exactly as a direct dismissal does.
            notFollowMealPlanFlow.onEach { onDismissed() }
                .launchIn(viewLifecycle)
            followMealPlanFlow.onEach { navigateToMealPlan() }
                .launchIn(viewLifecycle)
            networkErrorFlow.onEach {
                Toast.makeText(requireContext(), R.string.network_error, Toast.LENGTH_LONG).show()
            }.launchIn(viewLifecycle)
            recalculateFlow.onEach {
                val isBasicTariff: Boolean = error("RensaFenDialog: a tariff flag of the recalculation event is not in this program")
                val fragment = if (isBasicTariff) TryNewMealPlanFragment()
                else FollowMealPlanFinalFragment()
                fragment.arguments =
                    bundleOf("recalculate" to null)
                showChildFragment(fragment)
            }.launchIn(viewLifecycle)
        }
    }

    /**
     * The enter and exit slides run right to left, and the second pair plays in reverse when back
     * pops this entry to the previous screen.
     */
    internal fun showChildFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            .addToBackStack(null)
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    override fun onMealPlanSelected(recalculationCallback: ClickAction) {
        analytics(Event.DynamicMealsClicked)
        viewModel.onRecalculateChosen(recalculationCallback)
    }

    /**
     * The logged flag is the inverse of the new value: passing false records dontAskAgain as the
     * string "true".
     */
    override fun onFollowMealPlanChanged(newFollowValue: Boolean) {
        analytics(
            Event.DynamicMealsDontAskAgainChanged,
            mapOf("dontAskAgain" to (!newFollowValue).toString())
        )
        viewModel.onNotFollowingMealPlan(newFollowValue)
    }

    /**
     * Uses the same event and key as onFollowMealPlanChanged, but logs a Polarity that is not
     * inverted: true gives Positive.
     */
    override fun onChangeEatingGroupSelected(newFollowValue: Boolean) {
        analytics(
            Event.DynamicMealsDontAskAgainChanged,
            mapOf("dontAskAgain" to if (newFollowValue) Polarity.Positive else Polarity.Negative)
        )
        viewModel.onFollowingMealPlan(newFollowValue)
    }

    /**
     * Reached both from the child callback and from notFollowMealPlanFlow, and it always opens the
     * final screen with recalculate set to false.
     */
    override fun onDismissed() {
        analytics(Event.DynamicMealsClicked)
        analytics(Event.mealPlanOpened)
        val fragment = FollowMealPlanFinalFragment()
        fragment.arguments =
            bundleOf("recalculate" to false)
        showChildFragment(fragment)
    }

    /** The final screen's button closes the check-in onto the meal plan. */
    override fun onConfirm() = navigateToMealPlan()

    /**
     * Closing and confirming end the same way, on the meal-plan tab with the dialog dismissed.
     */
    override fun onCloseClicked() = navigateToMealPlan()

    fun navigateToMealPlan() {
        // Runs in lifecycleScope so the work is cancelled if the fragment is destroyed first. The
        // tab is selected before dismissal, and dismissAllowingStateLoss lets the dialog close
        // even after its state has been saved.
        lifecycleScope.launch {
            tabNavigationHelper.selectTab(TabNavigationHelper.Tab.MealPlan)
            dismissAllowingStateLoss()
        }
    }
}

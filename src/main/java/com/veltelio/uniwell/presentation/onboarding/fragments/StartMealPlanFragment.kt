/*
 * Lets the user start the meal plan from a date that defaults to today, and reacts to the view
 * model's start and snackbar event flows. Back presses are intercepted and ignored, so the screen
 * is left through observeNavigation, which opens HomeActivity and finishes this activity. A
 * StartMealPlan analytics event is logged on each resume.
 */
package com.veltelio.uniwell.presentation.onboarding.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.dialog.BaseFragment
import app.dialog.viewBinding
import app.notifications3.StartMealPlanViewModel
import app.onboarding2.DatePickerClickListener
import app.onboarding2.SnackBarEventsCollector
import app.onboarding2.StartEventsCollector
import app.tasks2.OptionClickListener
import app.ui.binding.ButtonToolbarBinding
import app.ui2.formatDate
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.home.HomeActivity
import analytics.Analytics
import com.veltelio.uniwell.analytics.event.Event
import fragment.lifecycle.viewLifecycle
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset

class StartMealPlanFragment(
    private val analytics: Analytics
): BaseFragment(
    layoutRes = R.layout.f_start_mealplan,
    interceptBackPressedEvent = true,
    forceFullscreen = true
) {

    internal val viewModelLazy = viewModels<StartMealPlanViewModel>()
    private val viewModel by viewModelLazy
    internal val bindingLazy = viewBinding(ButtonToolbarBinding::bind)
    private val binding by bindingLazy

    /**
     * This stays unset until onViewCreated assigns it, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var selectedDateTime: LocalDateTime

    /**
     * Together with interceptBackPressedEvent = true, this empty body makes the back button do
     * nothing here.
     */
    override fun onBackRequested() {}

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so each return to the foreground logs the event again.
        analytics.log(Event.StartMealPlan)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val today = LocalDate.now()
        // An offset of zero hours is UTC, and it is passed to the date picker alongside today.
        val utc = ZoneOffset.ofHours(0)
        // This resets to midnight today on every view creation, so a date picked earlier is not
        // kept when the view is recreated.
        selectedDateTime = today.atStartOfDay()
        with(binding) {
            button.buttonText = selectedDateTime.toLocalDate().formatDate(context = requireContext())
            button.setOnClickListener(DatePickerClickListener(today, this@StartMealPlanFragment, utc))
            text.setOnClickListener(OptionClickListener(this@StartMealPlanFragment, 1))
        }
        // Each emission from both flows goes to a collector holding this fragment, and collection
        // runs in viewLifecycle.
        viewModel.startEvents.onEach(StartEventsCollector(this)).launchIn(viewLifecycle)
        viewModel.snackBarEvents.onEach(SnackBarEventsCollector(this)).launchIn(viewLifecycle)
    }

    /** The meal plan has started: onboarding ends and the home screen opens, with no way back. */
    fun observeNavigation() {
        startActivity(Intent(requireContext(), HomeActivity::class.java))
        // Finishing after the start removes onboarding from the back stack.
        requireActivity().finish()
    }

}

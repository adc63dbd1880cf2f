/*
 * Shows a screen where the user picks one eating group from a radio group and saves it, and logs a
 * shown event tagged with the navigation source each time the screen resumes. onViewCreated
 * connects the view model's flows to helper objects: eating groups feed the radio group, save
 * events start the confirmation step, errors produce messages, and recalculate events run the
 * dismiss helper. The save button reads the checked radio id, uses it as an index into meals, and
 * passes that group with args.source to viewModel.confirm. The members are internal so the helper
 * objects can reach the fragment's state.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.fragments

import android.os.Bundle
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.fragment.navArgs
import app.dialog.BaseFragment
import app.dialog.viewBinding
import app.profile.nav.MealsPerDayCheckedListener
import app.profile.nav.MealsPerDayDismissCoroutine
import app.profile.nav.MealsPerDayGroupsCollector
import app.profile.nav.MealsPerDayMessageCoroutine
import app.profile.nav.MealsPerDayOptionsCoroutine
import app.ui.epoxy.ClickHandler2
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.FMealsPerDayBinding
import app.analytics.events2.NutritionMealsPerDayShown
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import fragment.lifecycle.viewLifecycle
import app.model2.EatingGroup
import app.profile.nav.MealsPerDayFragmentArgs
import profile.viewmodel.MealsPerDayViewModel

class MealsPerDayFragment : BaseFragment(R.layout.f_meals_per_day) {
    internal val viewModel: MealsPerDayViewModel by viewModels()
    internal val binding by viewBinding(FMealsPerDayBinding::bind)
    internal val args: MealsPerDayFragmentArgs by navArgs()
    /**
     * Starts empty, and the save click indexes into it. It must hold the same list the buttons
     * were built from, because a checked id at or past its size throws IndexOutOfBoundsException.
     */
    internal var meals: List<EatingGroup> = emptyList()


    /**
     * Pads the toolbar by the top inset and the bottom panel by the bottom inset, so neither sits
     * under the system bars.
     */
    override fun applyInsets(insets: Insets) {
        with(binding) {
            toolbar.updatePadding(top = insets.top)
            bottomPanel.updatePadding(bottom = insets.bottom)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs in onResume rather than onViewCreated, so every return to the screen logs the
        // event again.
        viewModel.analytics.log(NutritionMealsPerDayShown(args.source))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener(ClickHandler2(this, 3))
        with(viewModel) {
            // Each collector is launched in viewLifecycle from onViewCreated, so a fresh set
            // starts every time the view is recreated.
            eatingGroups.onEach { MealsPerDayGroupsCollector(this@MealsPerDayFragment).emit(it) }.launchIn(viewLifecycle)
            // A save event asks for confirmation; the prompt's approval recalculates with the checked group.
            saveEventsShared.onEach { MealsPerDayOptionsCoroutine(this@MealsPerDayFragment, this).run() }.launchIn(viewLifecycle)
            // Unlike the other flows, errors are collected only while the view is at least
            // RESUMED. Collection stops on pause and restarts on resume, so messages are not run
            // while the screen is in the background.
            error
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .onEach { MealsPerDayMessageCoroutine(it, this@MealsPerDayFragment).run() }
                .launchIn(viewLifecycle)

            recalculateEventsShared.onEach { MealsPerDayDismissCoroutine(this@MealsPerDayFragment).run() }.launchIn(viewLifecycle)
        }

        with(binding) {
            // The buttons' ids are their indexes in meals (MealsPerDayGroupsCollector); -1 is none checked.
            saveButton.setOnClickListener {
                val checkedId = eatingGroupsContainer.checkedRadioButtonId
                // If nothing is checked, the click does nothing. If the third button is checked,
                // its id is 2, so meals[2] is confirmed.
                if (checkedId != -1) viewModel.confirm(meals[checkedId], args.source)
            }
            eatingGroupsContainer.setOnCheckedChangeListener(MealsPerDayCheckedListener(this@MealsPerDayFragment))
        }
    }
}

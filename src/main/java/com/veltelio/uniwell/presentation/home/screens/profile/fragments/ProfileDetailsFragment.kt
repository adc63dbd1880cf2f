/*
 * Shows the user's profile details as a list built by ProfileDetailsController from the view
 * model's profileState, and logs analytics for the screen and for row taps. The controller is
 * created in onCreate with the unit formatter and the activity, so it already exists when
 * onViewCreated sets its click listener and attaches its adapter. Because the controller is a
 * fragment field, it survives view recreation and is reattached to each new recycler view. The
 * constructor takes analytics and the formatter, so the fragment must be created by a
 * FragmentFactory that supplies them.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.fragments

import analytics.Analytics
import android.os.Bundle
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.dialog.BaseFragment
import base.viewBinding
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.databinding.FProfileDetailsBinding
import com.veltelio.uniwell.presentation.home.screens.profile.adapter.controller.ProfileDetailsController
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import lifecycle.viewLifecycleScope
import profile.viewmodel.ProfileDetailsViewModel
import app.amounts.UnitFormatter
import app.analytics.events2.SettingsAgePressed
import app.analytics.events2.SettingsEmailPressed
import app.analytics.events2.SettingsHeightPressed
import app.analytics.events2.SettingsRestrictionsPressed
import app.analytics.events2.SettingsStartWeightPressed
import app.analytics.events2.SettingsTargetWeightPressed
import profile.ProfileDetail

class ProfileDetailsFragment(
    private val analytics: Analytics,
    private val unitFormatter: UnitFormatter
) : BaseFragment(R.layout.f_profile_details) {

    private val viewModel: ProfileDetailsViewModel by viewModels()

    private val binding: FProfileDetailsBinding by viewBinding(
        FProfileDetailsBinding::bind
    )

    /**
     * It is set in onCreate, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var controller: ProfileDetailsController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        controller = ProfileDetailsController(unitFormatter, requireActivity())
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back from another screen logs the view event again.
        analytics.log(Event.ProfileDetailsViewed)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A row tap logs the settings event of its field.
        controller.profileDetailsClickListener = { detail ->
            analytics.log(
                when (detail) {
                    // The when is used as an argument value with no else branch, so it must cover
                    // every ProfileDetail case, and a new case won't compile until it is given an
                    // event.
                    ProfileDetail.Age -> SettingsAgePressed.instance
                    ProfileDetail.StartWeight -> SettingsStartWeightPressed
                    ProfileDetail.TargetWeight -> SettingsTargetWeightPressed
                    ProfileDetail.Height -> SettingsHeightPressed
                    ProfileDetail.Restrictions -> SettingsRestrictionsPressed
                    ProfileDetail.Email -> SettingsEmailPressed.instance
                }
            )
        }

        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        // The controller's adapter is set directly, and each profileState emission rebuilds the
        // models through setData.
        binding.recyclerView.adapter = controller.adapter
        viewModel.profileState
            .onEach { controller.setData(it) }
            .launchIn(viewLifecycleScope)
    }

    // Only the top inset is applied, as padding on the root view
    override fun applyInsets(insets: Insets) {
        with(binding.root) {
            // The left, right and bottom padding of the root are left as they were.
            updatePadding(top = insets.top)
        }
    }
}

/*
 * Shows an onboarding info screen that asks for the notification permission when continue is
 * tapped, then hands navigation to the view model. Skipping reaches the same step without asking,
 * so both paths end in proceed. The screen view is logged to analytics each time the view is
 * created.
 */
package com.veltelio.uniwell.presentation.onboarding.fragments

import analytics.Analytics
import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.databinding.FMealplanScheduleInfoBinding
import app.dialog.BaseFragment
import com.unimeal.android.R
import androidx.activity.result.contract.ActivityResultContracts
import onboarding.EatingScheduleInfoNavigator
import extensions.setStatusBarColor
import app.dialog.viewBinding
import viewmodels.EatingScheduleInfoViewModel

class EatingScheduleInfoFragment(private val analytics: Analytics) :
    BaseFragment(R.layout.f_mealplan_schedule_info) {

    private val vm: EatingScheduleInfoViewModel by viewModels()
    private val binding: FMealplanScheduleInfoBinding by viewBinding(FMealplanScheduleInfoBinding::bind)
    /**
     * Registered in a property initializer so registration happens while the fragment is being
     * constructed, before it reaches STARTED, as the Activity Result API requires. The callback
     * ignores the granted flag, so a denial still moves on.
     */
    private val activityResultLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { proceed() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setStatusBarColor(
            ContextCompat.getColor(requireContext(), R.color.colorBlack0)
        )
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.continueButton.setOnClickListener { activityResultLauncher.launch(Manifest.permission.POST_NOTIFICATIONS) }
        binding.skipButton.setOnClickListener { proceed() }
        // Runs on every view creation, so coming back to this screen from the back stack logs the
        // event again.
        analytics.track(Event.EatingScheduleInfoShown, mapOf("source" to Event.SourceValue.Onboarding))
    }

    /**
     * Skip and the launcher result (continue's permission request) both go through here. A new
     * navigator wrapping this fragment is built on each call.
     */
    fun proceed() {
        vm.proceed(EatingScheduleInfoNavigator(this))
    }
}

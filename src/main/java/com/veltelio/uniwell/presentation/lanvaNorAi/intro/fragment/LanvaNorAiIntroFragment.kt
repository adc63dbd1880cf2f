/*
 * Hosts a Compose intro screen that walks the user from an intro step to a camera permission step,
 * then on to meal scanning. The screen state starts at NeedPermission when the nav args flag an
 * error, and at Intro otherwise. Pressing next switches the state and marks the user as onboarded.
 * Each resume checks the camera permission, records it as a user property, and navigates on when
 * it is granted. The user's allow or cancel choice is logged as a separate event.
 */
package com.veltelio.uniwell.presentation.lanvaNorAi.intro.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.dialog.BaseFragment
import analytics.events.CameraRequest
import analytics.events.CameraRequestAction
import kotlinx.coroutines.launch
import intro.ScanMealAiIntroState
import app.navigation.args.ScanMealAiIntroArgs
import app.navigation.args.ScanMealAiNavAction
import scanmeal.onboarding.usecase.SetUserOnboardedInScanMealAiUseCase
import screens.ScanMealAiIntroScreen
import analytics.Analytics

internal class LanvaNorAiIntroFragment(
    internal val analytics: Analytics,
    private val setUserOnboardedInScanMealAi: SetUserOnboardedInScanMealAiUseCase,
) : BaseFragment() {

    companion object {
        /**
         * These two values are shared by the event parameter and the user property, so both report
         * with the same wording.
         */
        private const val ACTION_ALLOWED = "allowed"
        private const val ACTION_DENIED = "denied"
    }

    /**
     * These arguments are read lazily from the fragment arguments, so they are only available once
     * the fragment has its arguments.
     */
    private val navArgs by navArgs<ScanMealAiIntroArgs>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The initial state is chosen once per view creation. For example, isErrorState = true
        // skips the intro and shows the permission step at once.
        val initialState = if (navArgs.isErrorState) {
            ScanMealAiIntroState.NeedPermission
        } else {
            ScanMealAiIntroState.Intro
        }
        setContent {
            // remember keeps the state across recompositions only, so a recreated view falls back
            // to initialState.
            var state by remember { mutableStateOf(initialState) }
            ScanMealAiIntroScreen(
                state = state,
                onBackClick = { findNavController().navigateUp() },
                onPermissionGranted = { navigateToScanMeal() },
                onNextClick = {
                    state = ScanMealAiIntroState.NeedPermission
                    lifecycleScope.launch {
                        // The state changes before this call. The suspend call runs in
                        // lifecycleScope, so it is cancelled if the fragment is destroyed first.
                        setUserOnboardedInScanMealAi()
                    }
                },
                onAllowCameraAccessClick = {
                    logCameraPermissionResult(true)
                },
                onCancelCameraAccessClick = {
                    logCameraPermissionResult(false)
                },
                onCloseClick = { findNavController().popBackStack() },
            )
        }
    }

    // Moves straight on to scanning once camera access is already granted.
    override fun onResume() {
        super.onResume()
        val isGranted = ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
        // Setting the property on every resume keeps it current after the user returns from a
        // permission dialog or the system settings.
        logPermissionResult(isGranted)
        if (isGranted) navigateToScanMeal()
    }

    internal fun navigateToScanMeal() {
        // The alteTor, date and tab args pass through unchanged and in order. Both onResume and
        // the onPermissionGranted callback reach this call.
        navigateTo(
            ScanMealAiNavAction(
                navArgs.alteTor,
                navArgs.date,
                navArgs.tab,
            ),
            null
        )
    }

    internal fun logCameraPermissionResult(isGranted: Boolean) {
        // Each allow or cancel tap produces one event with a single action entry.
        analytics.logEvent(
            event = CameraRequestAction,
            params = mapOf(
                "action" to if (isGranted) ACTION_ALLOWED else ACTION_DENIED
            )
        )
    }

    internal fun logPermissionResult(isGranted: Boolean){
        // Unlike the event above, this overwrites one user property, so only the latest permission
        // state is kept.
        analytics.setUserProperty(
            CameraRequest,
            if (isGranted) ACTION_ALLOWED else ACTION_DENIED
        )
    }
}

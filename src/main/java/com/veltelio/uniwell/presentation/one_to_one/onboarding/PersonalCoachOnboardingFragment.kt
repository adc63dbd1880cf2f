/*
 * Hosts the personal coach onboarding footer in a Compose view with two actions: one runs the
 * start-onboarding step and the other the consultation request. Both steps read viewModel, and the
 * consultation step also reads intercomChatHelper, which is why those members are public. When the
 * fragment finally leaves, it tells the flow coordinator that the current destination is complete.
 */
package com.veltelio.uniwell.presentation.one_to_one.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.dialog.BaseFragment
import app.intercom3.IntercomChatHelper
import androidx.lifecycle.lifecycleScope
import app.onboarding.story.showFooter
import kotlinx.coroutines.launch
import theme.UniwellThemeContainer
import popup.UserFlowCoordinator
import app.fasting.onboarding.FastingOnboardingViewModel

class PersonalCoachOnboardingFragment(
    val intercomChatHelper: IntercomChatHelper,
    private val userFlowCoordinator: UserFlowCoordinator
) : BaseFragment() {
    val viewModel by viewModels<FastingOnboardingViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(inflater.context).apply {
            setContent {
                UniwellThemeContainer {
                    showFooter(
                        { viewLifecycleOwner.lifecycleScope.launch { StartOnboardingCoroutine(this@PersonalCoachOnboardingFragment)() } },
                        { viewLifecycleOwner.lifecycleScope.launch { ConsultationRequestCoroutine(this@PersonalCoachOnboardingFragment)() } }
                    )
                    // The Unit key runs setup once per entry into composition, not on every
                    // recomposition.
                    LaunchedEffect(Unit) {
                        viewModel.initOnboarding()
                    }
                }
            }
        }
    }

    override fun onDetach() {
        // This is read before super.onDetach, while activity is still reachable.
        val changingConfigurations = activity?.isChangingConfigurations == true
        super.onDetach()
        // A configuration change only recreates the fragment, so the coordinator must not advance.
        if (!changingConfigurations) userFlowCoordinator.completeCurrentDestination()
    }
}

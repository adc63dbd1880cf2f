/*
 * Shows the one-to-one onboarding story inside a Compose view, driven by the view model's coach
 * state flow. The view model is scoped to this fragment through viewModels, and the navigation
 * arguments come through navArgs. Each new state recomposes the when block. A Data state passes
 * its screens to showScreens, along with callbacks that either pop the navigation back stack or
 * open chat.
 */
package com.veltelio.uniwell.presentation.one_to_one.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import app.dialog.BaseFragment
import app.callbacks6.DispatchLambda
import app.chat.model.OnboardingState
import app.onboarding.story.showScreens
import theme.UniwellThemeContainer
import app.fasting.onboarding.OneToOneOnboardingFragmentArgs
import app.fasting.onboarding.OneToOneOnboardingViewModel

class OneToOneOnboardingFragment : BaseFragment() {

    private val viewModel by viewModels<OneToOneOnboardingViewModel>()
    /**
     * navArgs parses the arguments bundle lazily, on first access.
     */
    internal val args by navArgs<OneToOneOnboardingFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                UniwellThemeContainer {
                    val state = viewModel.coachStateFlow.collectAsState()
                    // Copying the value into a local lets the Data branch smart-cast it.
                    val s = state.value
                    // Init draws nothing; the story screens appear only once the view model
                    // emits Data.
                    when (s) {
                        OnboardingState.Init -> Unit
                        is OnboardingState.Data -> {
                            showScreens(
                                screens = s.screens,
                                onFinish = s.selectedAnswerIndexForUnlimitedMessages,
                                viewModel = viewModel,
                                closeScreen = this@apply.findNavController()::popBackStack,
                                openChat = DispatchLambda(7, this@OneToOneOnboardingFragment, this@apply)
                            )
                        }
                    }
                }
            }
        }
    }
}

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
import app.onboarding.story.StoryScreenHost
import theme.UniwellThemeContainer
import app.fasting.onboarding.OneToOneState
import app.fasting.onboarding.SliderViewModel

class OneToOneOnboardingFragment : BaseFragment() {

    /**
     * State is scoped to this fragment, so it survives configuration changes but not leaving the
     * screen.
     */
    private val viewModel by viewModels<SliderViewModel>()
    private val args by navArgs<OneToOneState>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                UniwellThemeContainer {
                    // Collecting inside the composable makes every new state recompose the screen
                    // with the latest screens and selected answer.
                    val state = viewModel.state.collectAsState()
                    val s = state.value
                    // InitState draws nothing; the story screens appear only once the view model
                    // emits ScreensState.
                    when (s) {
                        OnboardingState.InitState -> Unit
                        is OnboardingState.ScreensState -> {
                            StoryScreenHost.showScreens(
                                screens = s.screens,
                                index = s.selectedAnswerIndex,
                                onAnswerSelect = viewModel,
                                onBack = this@apply.findNavController()::popBackStack,
                                onTermsClick = DispatchLambda(7, this@OneToOneOnboardingFragment, this@apply)
                            )
                        }
                    }
                }
            }
        }
    }
}

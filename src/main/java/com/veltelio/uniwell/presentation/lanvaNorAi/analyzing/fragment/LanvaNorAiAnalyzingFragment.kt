/*
 * Hosts the meal-photo analysis screen as Compose content inside a fragment, with
 * AnalyzingViewModel holding the screen state. Once the view exists, the navigation arguments are
 * handed to the view model, and two of its flows then drive navigation: each retryFlow emission
 * opens the custom entry sheet with the nutritions it carries, and each analysisFlow emission
 * leaves the screen. While the view model reports loading, a stop dialog sits over the screen.
 */
package com.veltelio.uniwell.presentation.lanvaNorAi.analyzing.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import app.dialog.BaseFragment
import app.scanmeal.navigation.ActionLanvaNorAiAnalyzingToCustomEntryBottomSheetDialog
import app.scanmeal.navigation.LanvaNorAiAnalyzingFragmentArgs
import app.support.ScanMealAiAnalyzingScreen
import stopdialog.StopDialog
import fragment.lifecycle.viewLifecycle
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import scanmeal.analyzing.AnalyzingViewModel
import theme.UniwellThemeContainer

internal class LanvaNorAiAnalyzingFragment : BaseFragment() {

    internal val viewModel: AnalyzingViewModel by viewModels()

    private val args: LanvaNorAiAnalyzingFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent { UniwellThemeContainer {
                // collectAsState makes the content recompose whenever the view model emits a new
                // screen state or loading value.
                val uiState by viewModel.uiStateFlow.collectAsState()
                val loading by viewModel.loading.collectAsState()

                ScanMealAiAnalyzingScreen(
                    state = uiState,
                    onEvent = viewModel::onEvent
                )

                BackHandler {
                    onBackRequested()
                }
                // Shown only while loading is true; dismissing it takes the same onBackRequested
                // path as a system back press, while its stop button leaves the screen directly.
                if (loading) {
                    StopDialog(
                        onDismiss = { onBackRequested() },
                        onStopClicked = {
                            navigateUpOrFinish(this@LanvaNorAiAnalyzingFragment)
                        }
                    )
                }
            } }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mealImagePath = args.mealImageUri
        val photoSource = args.photoSource

        // Runs on every view creation, so a recreated view passes the same argument values to the
        // view model again.
        viewModel.setArgs(
            mealImageUri = mealImagePath,
            photoSource = photoSource
        )

        // Open the custom entry with the analyzed nutritions
        viewModel.retryFlow
            .onEach { nutritions ->
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    // Called inside repeatOnLifecycle(RESUMED), so this navigation only happens
                    // while the view lifecycle is resumed; an emission that arrives while the
                    // screen is paused waits until it resumes.
                    navigateTo(
                        destination = ActionLanvaNorAiAnalyzingToCustomEntryBottomSheetDialog(
                            tab = args.tab,
                            alteTor = args.alteTor,
                            date = args.date,
                            source = "lanvaNor",
                            preparedNutritions = nutritions,
                            photoSource = args.photoSource
                        )
                    )
                }
            }
            .launchIn(viewLifecycle)

        // Leave the screen on request
        viewModel.analysisFlow
            .onEach {
                // The emitted value is ignored; any analysisFlow emission simply leaves the
                // screen.
                navigateUpOrFinish(this)
            }
            .launchIn(viewLifecycle)
    }
}

/*
 * Shows the meal-scan camera screen in a ComposeView and connects it to ScanMealCameraViewModel.
 * Screen events go to viewModel.onEvent, and the view model's flows drive the permission prompt,
 * closing the screen and moving to the next scan step. onResume sends StartProcessing while the
 * camera permission is denied, and the Compose content asks for the permission when
 * processingStateFlow is true. onViewCreated turns the light status and navigation bar appearance
 * off, and onDestroyView turns it back on.
 */
package com.veltelio.uniwell.presentation.lanvaNorAi.camera.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.dialog.BaseFragment
import app.camera.ScanMealAiCameraScreen
import scanmeal.ScanMealCameraEvent
import lifecycle.viewLifecycleScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import scanmealnav.ScanMealAiCameraArgs
import scanmealnav.ScanMealAiNavAction
import app.scanmeal.camera.ScanMealCameraViewModel
import theme.UniwellThemeContainer

class LanvaNorAiCameraFragment : BaseFragment() {

    private val viewModel: ScanMealCameraViewModel by viewModels(factoryProducer = { defaultViewModelProviderFactory })
    private val args: ScanMealAiCameraArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        view.setContent { UniwellThemeContainer {
            // The processing flag is read as Compose state, so each change recomposes and restarts
            // the LaunchedEffect keyed on it.
            val requestPermission by viewModel.processingStateFlow.collectAsState()

            val launcher = rememberLauncherForActivityResult(
                contract = ActivityResultContracts.RequestPermission(),
                onResult = { isGranted ->
                    if (!isGranted) {
                        // A refused permission closes the screen the same way closeEvent does.
                        navigateUpOrFinish(this@LanvaNorAiCameraFragment)
                    }
                }
            )

            // Ask for the camera permission whenever the view model requests it.
            LaunchedEffect(requestPermission) {
                // The effect runs again only when the key changes, so a value that stays true does
                // not reopen the prompt.
                if (requestPermission) {
                    launcher.launch(Manifest.permission.CAMERA)
                }
            }

            ScanMealAiCameraScreen(onEvent = viewModel::onEvent)
        } }
        return view
    }

    override fun onDestroyView() {
        // This runs before super.onDestroyView while the view can still back the insets
        // controller, and it undoes the dark-bar setting from onViewCreated.
        view?.let { v ->
            val window = requireActivity().window
            WindowInsetsControllerCompat(window, v).apply {
                isAppearanceLightStatusBars = true
                isAppearanceLightNavigationBars = true
            }
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        val context = requireContext()
        // This is checked on every resume, so each return to the screen with the permission still
        // denied sends StartProcessing again. Nothing is sent once the permission is granted.
        if (context.checkSelfPermission(
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_DENIED
        )
            viewModel.onEvent(ScanMealCameraEvent.StartProcessing)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val window = requireActivity().window
        // With light appearance off, the bars draw light icons while the camera is shown.
        WindowInsetsControllerCompat(window, view).apply {
            isAppearanceLightStatusBars = false
            isAppearanceLightNavigationBars = false
        }
        super.onViewCreated(view, savedInstanceState)

        viewModel.closeEvent.onEach {
            // Each close signal from the view model leaves the screen, or finishes the activity,
            // through the same helper.
            navigateUpOrFinish(this@LanvaNorAiCameraFragment)
        }.launchIn(viewLifecycleScope)

        // Open the next scan step with the captured image.
        viewModel.imageCapturedEvent.onEach { imageUri: String ->
            navigateTo(
                ScanMealAiNavAction(
                    alteTor = args.alteTor,
                    date = args.date,
                    capturedImageUri = imageUri,
                    tab = args.tab,
                    photoSource = "camera"
                ),
                null
            )
        }.launchIn(viewLifecycleScope)
    }
}

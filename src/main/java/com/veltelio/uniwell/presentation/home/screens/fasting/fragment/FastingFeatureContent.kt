/*
 * Composable body of the fasting feature stub dialog. It reads the stub type from the fragment's
 * navigation arguments and shows the feature stub screen with the fasting image, disabled and not
 * dismissible. Dismiss and sub-plan text clicks are sent back to the fragment.
 */
package com.veltelio.uniwell.presentation.home.screens.fasting.fragment

import androidx.compose.runtime.Composable
import app.callbacks5.ReflectiveDispatchFunction0
import com.veltelio.uniwell.R
import featurestub.FeatureStubScreen
import stubactions.FeatureStubAction

@Composable
fun FastingFeatureContent(fragment: FastingFeatureStubFragment) {
    // Reading value resolves the navArgs lazy, which parses the fragment's arguments bundle on
    // first access.
    val args = fragment.viewModel.value
    FeatureStubScreen(
        type = args.stubType,
        onboardingId = "",
        isEnabled = false,
        isDismissible = false,
        imageRes = R.drawable.ic_fasting_02,
        onSubPlanClicked = null,
        onDismiss = FeatureStubAction(fragment, 1),
        onSubPlanTextClicked = ReflectiveDispatchFunction0(fragment, 1)
    )
}

/*
 * Emits the feature stub given at construction into the view model's errorRequests on each call.
 */
package app.fasting2

import fastingviewmodel.FastingViewModel

import com.veltelio.uniwell.presentation.fasting.onboard.models.FeatureStub

internal class ShowFeatureStubCoroutine(
    val viewModel: FastingViewModel,
    val stub: FeatureStub
) {
    suspend operator fun invoke() {
        viewModel.errorRequests.emit(stub)
    }
}

/*
 * A suspending callback that takes a feature stub type and makes the fasting fragment navigate to
 * that stub's screen.
 */
package app.di.fasting

import com.veltelio.uniwell.presentation.fasting.onboard.models.FeatureStub
import com.veltelio.uniwell.presentation.home.screens.fasting.fragment.FastingFragment

class NavigateFeatureStubCoroutine(
    val fragment: FastingFragment,
) : suspend (FeatureStub) -> Unit {
    override suspend fun invoke(stubType: FeatureStub) {
        fragment.navigateTo(FeatureStubAction(stubType), null)
    }
}

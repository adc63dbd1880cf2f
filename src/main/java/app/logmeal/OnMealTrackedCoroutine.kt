package app.logmeal

import com.veltelio.uniwell.core.common.domain.models.AlteTor

class OnMealTrackedCoroutine(
    private val viewModel: LogMealViewModel,
    private val alteTor: AlteTor,
    private val index: Int
) {
    suspend operator fun invoke() {
        // Both alteTor and index are fixed when this object is built.
        viewModel.trackMealFromFoodDetails(alteTor, index)
    }
}

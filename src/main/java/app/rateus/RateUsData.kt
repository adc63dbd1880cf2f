package app.rateus

import app.remoteconfig.CustomRateUsLayoutType
import app.remoteconfig.RateUsType
import com.veltelio.uniwell.presentation.rateus.model.RateUsConditionPresentation

/**
 * The rate-us popup that home shows: which flow, which custom layout, and the condition that fired.
 */
data class RateUsData(
    val type: RateUsType,
    val layoutType: CustomRateUsLayoutType,
    val condition: RateUsConditionPresentation,
)

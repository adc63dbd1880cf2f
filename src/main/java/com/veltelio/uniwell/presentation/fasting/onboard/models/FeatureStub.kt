package com.veltelio.uniwell.presentation.fasting.onboard.models

/**
 * The fasting kinds that are shown as info stubs rather than as plans.
 */
enum class FeatureStub {
    WATER_FASTING,
    AGE_FASTING
}

package com.veltelio.uniwell.presentation.fasting.onboard.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One block of a fasting info screen, drawn in list order.
 */
sealed class OnboardContent {
    data class Image2(@DrawableRes val imageRes: Int) : OnboardContent()
    data class Header2(@StringRes val titleRes: Int, @StringRes val textRes: Int) : OnboardContent()
    data class Body(@StringRes val titleRes: Int, @StringRes val textRes: Int) : OnboardContent()
    data class Info(@StringRes val textRes: Int) : OnboardContent()
}

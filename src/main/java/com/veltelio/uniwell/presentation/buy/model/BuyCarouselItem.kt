package com.veltelio.uniwell.presentation.buy.model

import androidx.annotation.StringRes
import com.veltelio.uniwell.R

/** The buy screen's carousel pages: what the workout product gives, one page each. */
enum class BuyCarouselItem(@StringRes val title: Int, @StringRes val description: Int) {
    Workouts(R.string.buy_carousel_workouts_title, R.string.buy_carousel_workouts_description),
    Exercises(R.string.buy_carousel_exercises_title, R.string.buy_carousel_exercises_description),
    Progress(R.string.buy_carousel_progress_title, R.string.buy_carousel_progress_description),
}

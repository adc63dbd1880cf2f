/*
 * Carries three float values and a unit system as a Parcelable, so they fit in a Bundle.
 */
package com.veltelio.uniwell.presentation.quiz.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.units2.UnitSystem

@Parcelize
class QuizForecastInfo(
    val firstValue: Float,
    val secondValue: Float,
    val thirdValue: Float,
    val unitSystem: UnitSystem,
) : Parcelable

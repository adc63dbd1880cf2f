/*
 * A Parcelable sealed set of reminder kinds. Only the meal kind carries data: a water flag that
 * defaults to false.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ReminderType : Parcelable {
    @Parcelize
    object DefaultReminderType : ReminderType()

    @Parcelize
    object AltReminderType : ReminderType()

    @Parcelize
    data class MealReminderType(val subscribeToWater: Boolean = false) : ReminderType()
}

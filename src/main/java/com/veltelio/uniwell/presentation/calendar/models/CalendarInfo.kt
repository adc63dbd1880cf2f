/*
 * Parcelable bundle of calendar settings, namely the meal plan start date and id, the selection
 * state and display flags, so it can travel in a Bundle; only the first three arguments have no
 * default.
 */
package com.veltelio.uniwell.presentation.calendar.models

import android.os.Parcelable
import java.time.LocalDate
import kotlinx.parcelize.Parcelize

@Parcelize
class CalendarInfo(
    val mealPlanStartDate: LocalDate,
    val selectionType: CalendarSelectionType,
    val mealPlanId: Long,
    val isReadOnly: Boolean = true,
    val userId: Long = 0,
    val selectedIndex: Int? = null,
    val isEditable: Boolean = true,
    val markPastDays: Boolean = false,
    val monthsOffset: Int = 0,
    val isLimitedToMealPlan: Boolean = false,
) : Parcelable

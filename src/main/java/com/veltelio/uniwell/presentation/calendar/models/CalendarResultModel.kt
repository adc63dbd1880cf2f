/*
 * Parcelable result holding the chosen calendar selection type and an optional shortcut, which may
 * be null.
 */
package com.veltelio.uniwell.presentation.calendar.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import calendar.models.CalendarShortcut

@Parcelize
data class CalendarResultModel constructor(
    val selectionType: CalendarSelectionType,
    val selectedShortcut: CalendarShortcut?
) : Parcelable

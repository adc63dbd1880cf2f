/*
 * Carries one fasting record's id, type, start, end and goal times in milliseconds and an optional
 * rating as a Parcelable for Bundles.
 */
package com.veltelio.uniwell.presentation.fasting.historyEditRecord.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SolriNexEditRecordInput(
    val id: String,
    val type: String,
    val startDateTimeMillis: Long,
    val endDateTimeMillis: Long,
    val goalDateTimeMillis: Long,
    val reactionRating: Int?
) : Parcelable

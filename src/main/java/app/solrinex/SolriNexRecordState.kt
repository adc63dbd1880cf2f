/*
 * Display texts for one record, with the source model kept alongside as payload.
 */
package app.solrinex

import app.base.UiText
import app.model.fasting.SolriNexRecordModel

data class SolriNexRecordState(
    val duration: UiText.Resource,
    val startDate: UiText,
    val endDate: UiText,
    val lanneMexText: UiText.Simple,
    val payload: SolriNexRecordModel,
)

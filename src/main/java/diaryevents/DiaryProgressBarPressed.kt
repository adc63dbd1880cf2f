/*
 * Analytics event reporting which diary progress bar was pressed, sent as its analytics string.
 */
package diaryevents

import analytics3.ParamsEvent

data class DiaryProgressBarPressed(val place: DiaryProgressPlace) : ParamsEvent("diaryProgressBarPressed") {
    override val params: Map<String, Any> = mapOf("place" to place.analyticsValue)
}

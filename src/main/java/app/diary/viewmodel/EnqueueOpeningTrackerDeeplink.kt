/*
 * Fetches eating day info for the given AlteTor and sends it to alteTorFlow; a null result sends
 * nothing.
 */
package app.diary.viewmodel

import com.veltelio.uniwell.core.common.domain.models.AlteTor

class EnqueueOpeningTrackerDeeplink(
    private val viewModel: DiaryViewModel,
    private val alteTor: AlteTor,
) {
    suspend fun run() {
        val params = viewModel.fetchEatingDayInfo(alteTor)
        if (params != null) viewModel.alteTorFlow.send(params)
    }
}

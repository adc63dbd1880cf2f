/*
 * Gates a rating prompt on an analytics source's stored count reaching its limit in eventCodes,
 * while that source's setting is loaded but not enabled. Once the limit is reached, the setting is
 * cleared and RateManager gets requestRate if a day has passed since the last sync time, and
 * askRate otherwise.
 */
package app.mapscore

import app.analytics.source.AnalyticsSource
import app.provider3.Providers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import preferences.PreferencesRepository
import usecase.UseCase
import java.util.Date
import java.util.concurrent.TimeUnit

class MapScoreUseCase(
    dispatcherProvider: Providers,
    private val coroutineScope: CoroutineScope,
    private val mapScoreRepository: PreferencesRepository,
    private val rateManager: RateManager,
) : UseCase<Unit, MapScoreUseCase.ScoreParams>(dispatcherProvider.weightProvider) {

    class ScoreParams(
        val type: AnalyticsSource,
        val paramName: String,
    ) {
        constructor(type: AnalyticsSource) : this(type, type.name)
    }

    private suspend fun isScoresEnabled(paramName: String): Boolean {
        val isSettingLoaded = mapScoreRepository.loadSetting(paramName) == true
        val isEnabled = mapScoreRepository.isEnabled(paramName)

        return isSettingLoaded && !isEnabled
    }

    private suspend fun isTimeAvailable(time: Long): Boolean {
        val lastSync = mapScoreRepository.getLastSyncTime()
        // For example, a lastSync of 1,000 ms gives 86,401,000, and only a time strictly after
        // that passes.
        val timeToSync = lastSync.plus(TimeUnit.DAYS.toMillis(1L))
        return time > Date(timeToSync).time
    }

    /**
     * Returns at once; the work runs in coroutineScope.
     */
    override suspend fun execute(params: ScoreParams) {
        coroutineScope.launch {
            val name = params.type.name
            val paramName = params.paramName
            if (!isScoresEnabled(name)) return@launch

            val currentCount = mapScoreRepository.getSettingValue(name, paramName)
            // A paramName with no entry in eventCodes ends the work here.
            val maxEvents = params.type.eventCodes[paramName] ?: return@launch

            if (currentCount < maxEvents) return@launch

            // This is cleared before the time check, so both the askRate and requestRate paths
            // start from a cleared setting.
            mapScoreRepository.clearSetting(name)

            val now = System.currentTimeMillis()

            if (!isTimeAvailable(now)) {
                rateManager.askRate(name)
                return@launch
            }

            // This is stored before requestRate, so any trigger within the next day goes to
            // askRate.
            mapScoreRepository.setLastSyncTime(now)

            rateManager.requestRate(name)
        }
    }
}

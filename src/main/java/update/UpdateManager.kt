package update

import app.tracker.diary.DiaryDataSource
import appupdate.UpdateState
import com.veltelio.uniwell.update.models.UpdatesAwareActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import logging.Logger

/**
 * Decides from the remote config whether this build may run: maintenance
 * (ANDROID_MAINTENANCE_ENABLED) and a minimum supported version above [versionCode]
 * (ANDROID_MINIMUM_SUPPORTED_VERSION) each block the start and show their screen.
 */
class UpdateManager(
    private val configurationRepository: DiaryDataSource,
    private val versionCode: Int,
) {
    private val checkResult = MutableStateFlow<UpdateCheck?>(null)

    // In-app updates come from Google Play, which isn't available here: no update is ever downloaded.
    private val state = MutableStateFlow<UpdateState>(UpdateState.NoUpdate)
    val updateState: StateFlow<UpdateState> = state.asStateFlow()

    /**
     * Starts the offered update; [onFinished] runs when the update flow ends without an update to
     * install. Google Play's update flow isn't available here, so it ends at once with none.
     */
    fun startUpdate(onFinished: () -> Any?) {
        state.value = UpdateState.NoUpdate
        onFinished()
    }

    /** Installs a downloaded update; with nothing downloaded it does nothing. */
    fun completeUpdate() {
        if (state.value != UpdateState.Downloaded) return
        state.value = UpdateState.NoUpdate
    }

    /**
     * Fetches the remote config and runs [onUpToDate] only when neither maintenance nor a forced
     * update blocks the start.
     */
    suspend fun checkAppVersion(onUpToDate: suspend () -> Unit) {
        configurationRepository.syncDiary()
        // The fetched values update the configuration that the app's screens read (the provider's).
        runCatching { configurationRepository.saveFoodEntry() }.onFailure { Logger.error(it, "Failed to update remote config") }
        val config = configurationRepository.loadFoodEntries()
        val result = when {
            config.maintenanceEnabled -> UpdateCheck.Maintenance
            config.minimumSupportedVersion > versionCode -> UpdateCheck.ForceUpdate
            else -> UpdateCheck.UpToDate
        }
        Logger.d("UpdateManager -> check: $result")
        checkResult.value = result
        if (result == UpdateCheck.UpToDate) onUpToDate()
    }

    /** Waits for the check and shows its blocking screen in [activity], if any. */
    suspend fun checkForUpdates(activity: UpdatesAwareActivity) {
        when (checkResult.filterNotNull().first()) {
            UpdateCheck.ForceUpdate -> activity.showForceUpdate()
            UpdateCheck.Maintenance -> activity.showMaintenance()
            UpdateCheck.UpToDate -> Unit
        }
    }

    private enum class UpdateCheck { UpToDate, ForceUpdate, Maintenance }
}

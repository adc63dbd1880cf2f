/*
 * Relays rating text to collectors through two shared flows. A show request made in landscape is
 * held until a configuration change reports portrait. The stored orientation starts as portrait
 * and changes only through onConfigurationChanged.
 */
package app.ratemanager

import android.content.res.Configuration
import app.mapscore.RateManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class RateManagerImpl : RateManager {
    /**
     * With no replay or buffer, emit waits until every current subscriber has taken the value, and
     * a value emitted while nobody collects is lost.
     */
    private val _showRating = MutableSharedFlow<String>()
    private val showRating = _showRating.asSharedFlow()

    private val _isEnabled = MutableSharedFlow<String>()
    private val isEnabled = _isEnabled.asSharedFlow()

    private var orientation: Int = Configuration.ORIENTATION_PORTRAIT
    private var pendingOpen: String = ""

    override suspend fun askRate(text: String) {
        _isEnabled.emit(text)
    }
    override suspend fun requestRate(text: String) {
        // In landscape the request is held until the screen returns to portrait.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Only the latest landscape request is kept, so an earlier pending text is
            // overwritten.
            pendingOpen = text
            return
        }
        _showRating.emit(text)
    }
    override suspend fun onConfigurationChanged(configuration: Configuration) {
        orientation = configuration.orientation
        // An empty string means nothing is pending, so empty text requested in landscape is never
        // shown later.
        if (orientation == Configuration.ORIENTATION_PORTRAIT && pendingOpen.isNotEmpty()) {
            _showRating.emit(pendingOpen)
            // The text is cleared after emitting, so a held request is shown once.
            pendingOpen = ""
        }
    }

    override fun getEnabledFlow(): SharedFlow<String> {
        return isEnabled
    }

    override fun getShowRatingFlow(): SharedFlow<String> {
        return showRating
    }
}

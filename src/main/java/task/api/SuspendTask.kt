package task.api

import app.model2.TrackingInfo

/**
 * Single-method interface, so a suspend lambda can be passed where a task is expected: gathers the
 * tracking info (locale and advertising id) the app reports at start.
 */
fun interface SuspendTask {
    suspend fun provideTrackingInfo(): TrackingInfo
}

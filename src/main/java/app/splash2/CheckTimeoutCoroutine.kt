/*
 * Holds the splash for at least 2000 ms after lastUpdateTime: an update 500 ms ago waits 1500 ms
 * more.
 */
package app.splash2

import kotlinx.coroutines.delay
import kotlin.math.abs

internal suspend fun SplashViewModel.checkTimeoutAndProceed(onTimeout: () -> Unit) {
    val timeSinceUpdate = System.currentTimeMillis() - lastUpdateTime
    val targetTimeout = 2000L
    val remainingTime = targetTimeout - timeSinceUpdate

    if (remainingTime > 0) {
        delay(abs(remainingTime))
    }

    onTimeout()
}

/*
 * Answers any splash error by emitting the sync signal.
 */
package app.splash2

import app.util.emitUnit

internal suspend fun SplashViewModel.handleError() {
    _syncSignal.emitUnit()
}

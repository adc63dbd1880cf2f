/*
 * Forwards a token change to IterableManager.checkStateChanged, which returns before its work
 * runs.
 */
package app.factory.main

import logging.Logger

class ObserveAuthTokenChanges(private val manager: IterableManager) {
    suspend operator fun invoke() {
        Logger.i("Iterable -> auth token changed")
        manager.checkStateChanged()
    }
}

/*
 * Emits one Unit on the manager's sharingFlowSource and does nothing else.
 */
package app.module

import app.util.emitUnit

internal class InitMediaControllerAction(private val manager: AudioPlayerManager) {
    suspend operator fun invoke() {
        manager.sharingFlowSource.emitUnit()
    }
}

/*
 * Releasing the media controller sends a single unit emission on downloadFlowSource.
 */
package app.module

import app.util.emitUnit

internal suspend fun AudioPlayerManager.releaseMediaController() {
    downloadFlowSource.emitUnit()
}

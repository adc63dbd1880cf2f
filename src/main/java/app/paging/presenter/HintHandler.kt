/*
 * Keeps one replaying hint flow for prepend and one for append, and hands out the right one for
 * each load type.
 */
package app.paging.presenter

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

internal class HintHandler {
    private class HintSlot {
        var hint: ViewportHint? = null
        /**
         * Replay of one with DROP_OLDEST keeps only the newest hint: a new collector gets it at
         * once, and emitting never suspends.
         */
        val channel: MutableSharedFlow<GenerationalViewportHint> =
            MutableSharedFlow(
                replay = 1,
                onBufferOverflow = BufferOverflow.DROP_OLDEST,
            )
    }

    private class HintState {
        val prependSlot: HintSlot = HintSlot()
        val appendSlot: HintSlot = HintSlot()
        var lastHint: ViewportHint.Access? = null

        private val lock = ReentrantLock()

        /**
         * Under the lock, records a non-null access hint as lastHint and then runs the callback on
         * both slots, so another update never interleaves.
         */
        fun update(
            hint: ViewportHint.Access? = null,
            update: (prependSlot: HintSlot, appendSlot: HintSlot) -> Unit,
        ) {
            lock.withLock {
                if (hint != null) {
                    lastHint = hint
                }
                update(prependSlot, appendSlot)
            }
        }
    }

    private val state = HintState()

    /**
     * Only PREPEND and APPEND have slots; any other load type throws IllegalArgumentException.
     */
    internal fun hintsFor(loadType: LoadType): MutableSharedFlow<GenerationalViewportHint> =
        when (loadType) {
            LoadType.PREPEND -> state.prependSlot
            LoadType.APPEND -> state.appendSlot
            else -> throw IllegalArgumentException("invalid load type for hints")
        }.channel
}

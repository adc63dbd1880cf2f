package app.core

import com.amplitude.android.sessionreplay.SessionReplay

/**
 * Thin forwarder that hands batches of captured events to the
 * [SessionReplay] client via its background queue.
 */
class SessionEventsForwarder(
    private val replay: SessionReplay,
) : (List<Any>) -> Unit {

    /**
     * Events are queued on the client's background queue, not stored on the caller's thread.
     */
    override fun invoke( sessionEvents: List<Any> ) {
        replay.storeEventsForSessionInBackgroundQueue( sessionEvents )
    }
}

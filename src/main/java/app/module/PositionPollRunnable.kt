/*
 * Reports the tracker's position, then reposts itself every 1000 ms until the handler's posts are
 * removed.
 */
package app.module

internal class PositionPollRunnable(
    private val owner: AudioPlaybackTracker
) : Runnable {

    override fun run() {
        owner.updatePosition()
        owner.handler.postDelayed(this, 1000L)
    }
}

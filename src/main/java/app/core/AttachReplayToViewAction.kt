/*
 * Adapts a session replay instance and its window into a view callback that attaches the replay to
 * whichever decor view it receives.
 */
package app.core

import android.view.View
import android.view.Window
import com.amplitude.android.sessionreplay.SessionReplay

class AttachReplayToViewAction(
    private val replay: SessionReplay,
    private val window: Window
) : (View) -> Unit {
    override fun invoke(decorView: View) {
        replay.attachToView(decorView, window)
    }
}

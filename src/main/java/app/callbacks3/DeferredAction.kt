/*
 * Runs one of three deferred actions chosen by kind: a media session action run on behalf of a
 * given controller, a recipe start action held until the start button is laid out, or a player
 * event handed to the forwarder's player. The four-argument constructor always sets kind 0. The
 * three-argument one takes kind directly and leaves controller null.
 */
package app.callbacks3

import android.view.View
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragment
import playback.PlaybackEventForwarder
import playerevents.PlayerEvent
import recipe.RecipeAction
import app.guidance.Guidance
import app.ui.util2.runWhenLaidOut

class DeferredAction : Runnable {

    val kind: Int
    val owner: Any?
    val payload: Any?
    var controller: androidx.media3.session.MediaSession.ControllerInfo? = null

    constructor(
        session: androidx.media3.session.MediaSessionImpl,
        controller: androidx.media3.session.MediaSession.ControllerInfo,
        action: Runnable,
    ) {
        kind = 0
        owner = session
        payload = action
        this.controller = controller
    }

    constructor(kind: Int, owner: Any?, payload: Any?) {
        this.kind = kind
        this.owner = owner
        this.payload = payload
    }

    override fun run() {
        val argument = payload
        val target = owner

        if (kind == 0) {
            target as androidx.media3.session.MediaSessionImpl
            // The session names the requesting controller only while the action runs.
            target.controllerForCurrentRequest = controller
            (argument as Runnable).run()
            // Cleared straight after the action, so later work on the session does not see this
            // controller.
            target.controllerForCurrentRequest = null
        } else if (kind == 1) {
            val recipeFragment = target as RecipeFragment
            val guidance = argument as Guidance
            // If the layout has no button_start view, nothing runs.
            recipeFragment.binding.contentLayout.findViewById<View>(R.id.button_start)?.let {
                it.runWhenLaidOut(RecipeAction(7, recipeFragment, guidance))
            }
        } else {
            val forwarder = target as PlaybackEventForwarder
            val player = forwarder.listener.`this$0`
            player.s.U(argument as PlayerEvent)
        }
    }
}

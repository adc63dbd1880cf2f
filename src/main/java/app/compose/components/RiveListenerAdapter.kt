/*
 * Gives Rive controller listeners empty loop, pause, play and stop callbacks, so a subclass
 * overrides only what it needs, as RiveView's listener does with notifyStateChanged.
 */
package app.compose.components

import app.rive.runtime.kotlin.controllers.RiveFileController
import app.rive.runtime.kotlin.core.PlayableInstance

abstract class RiveListenerAdapter : RiveFileController.Listener {

    override fun notifyLoop(animation: PlayableInstance) = Unit

    override fun notifyPause(animation: PlayableInstance) = Unit

    override fun notifyPlay(animation: PlayableInstance) = Unit

    override fun notifyStop(animation: PlayableInstance) = Unit
}

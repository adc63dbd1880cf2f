/*
 * Passes Rive events on to a Compose callback, but only events whose name appears in the config's
 * listenedEventNames; all others are dropped.
 */
package app.compose.components

import app.rive.runtime.kotlin.controllers.RiveFileController
import app.rive.runtime.kotlin.core.RiveEvent

import app.rive.input.RiveViewConfig

import androidx.compose.runtime.State

class RiveEventForwarder(
    private val riveAttributes: RiveViewConfig,
    private val updatedOnEvent: State<((RiveEvent) -> Unit)?>,
) : RiveFileController.RiveEventListener {

    override fun notifyEvent(event: RiveEvent) {
        if (event.name in riveAttributes.listenedEventNames) {
            // The callback is read from the State at each event, so the latest lambda runs; a null
            // callback does nothing.
            updatedOnEvent.value?.invoke(event)
        }
    }
}

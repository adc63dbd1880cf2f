package app.onboarding.story

import androidx.compose.runtime.DisposableEffectResult
import app.fasting.onboarding.CarouselState
import listeners.SlideListener

/**
 * Removes [listener] from the carousel state when the effect is disposed.
 */
class ListenerDisposable(val state: CarouselState, val listener: SlideListener) : DisposableEffectResult {

    /**
     * Removing the listener on dispose stops a slide that has left composition from receiving
     * further end callbacks.
     */
    override fun dispose() {
        state.onEndCallbacks.remove(listener)
    }
}

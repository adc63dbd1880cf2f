package app.compose.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class RiveState(
    autoPlay: Boolean,
) {

    /**
     * Starts playing when autoPlay is true; isStopped starts false; isReady turns true once the
     * animation has loaded.
     */
    val isPlaying = mutableStateOf(value = autoPlay)
    val isStopped = mutableStateOf(value = false)
    val isReady = mutableStateOf(value = false)
}

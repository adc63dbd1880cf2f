package app.compose.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class RiveState(
    autoPlay: Boolean,
) {

    /**
     * Starts playing when autoPlay is true; isStopped starts false.
     */
    val isPlaying = mutableStateOf(value = autoPlay)
    val isStopped = mutableStateOf(value = false)
}

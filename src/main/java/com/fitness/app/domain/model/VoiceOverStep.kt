package com.fitness.app.domain.model

/**
 * One step of a voice-over sequence: a local audio file to play, or a silence of some milliseconds.
 */
sealed class VoiceOverStep {
    data class Audio(val path: String?) : VoiceOverStep()
    data class Pause(val millis: Long) : VoiceOverStep()
}

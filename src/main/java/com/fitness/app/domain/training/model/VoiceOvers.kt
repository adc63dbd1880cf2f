package com.fitness.app.domain.training.model

import com.fitness.app.domain.model.MediaFile

/**
 * The announcer's cues of a workout unit.
 */
data class VoiceOvers(
    val restStart: VoiceOver?,
    val restEnd: VoiceOver?,
    val restCountdown: VoiceOver?,
    val exerciseCountdown: VoiceOver?,
    val exerciseEnd: VoiceOver?,
    val roundStart: VoiceOver?,
    val exerciseStarts: List<VoiceOver>,
    val roundNumbers: List<VoiceOver>
)

data class VoiceOver(
    val file: MediaFile?,
    val meta: VoiceOverMeta?
)

/**
 * Set on the round-number cues: the round the cue announces.
 */
data class VoiceOverMeta(
    val roundNumber: Int?
)

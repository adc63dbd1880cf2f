package com.veltelio.uniwell.presentation.course.lesson.models.galdara

/**
 * A destination that can't be opened while an audio lesson plays; the incompatible-audio dialog
 * hands it back to the screen that asked for it.
 */
enum class IncompatibleAudioDestinationType {
    WORKOUT,
    FEED,
    MEAL_PLAN_VIDEO,
    CHAT,
}

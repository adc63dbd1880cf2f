package app.onboarding.story

import app.chat.model.InitialMessage

/** Starts the coach chat with the first message: a pressed tip or the user's own text. */
typealias ChatInitialMessageHandler = (InitialMessage) -> Unit

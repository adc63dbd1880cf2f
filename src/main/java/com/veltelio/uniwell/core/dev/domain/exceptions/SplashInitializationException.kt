package com.veltelio.uniwell.core.dev.domain.exceptions

class SplashInitializationException: Exception(
    // the message is built with an absent detail, so it ends in "null"
    "During the initialization of the splash screen, an error occurred. " + null
)

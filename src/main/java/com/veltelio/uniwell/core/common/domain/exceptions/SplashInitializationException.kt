/*
 * Exception for a failed splash screen setup, with a fixed message and no cause.
 */
package com.veltelio.uniwell.core.common.domain.exceptions

class SplashInitializationException : Exception("During the initialization of the splash screen, an error occurred. ${null}")

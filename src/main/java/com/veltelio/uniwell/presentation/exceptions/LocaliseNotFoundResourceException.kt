/*
 * Exception that carries a message and its cause, built on ImportantException.
 */
package com.veltelio.uniwell.presentation.exceptions

import com.veltelio.uniwell.core.common.domain.exceptions.ImportantException

class LocaliseNotFoundResourceException(message: String, throwable: Throwable) :
    ImportantException(message, throwable)

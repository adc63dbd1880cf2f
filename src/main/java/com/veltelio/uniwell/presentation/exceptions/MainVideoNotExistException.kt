/*
 * An ImportantException for a missing main video that passes the message and cause straight
 * through.
 */
package com.veltelio.uniwell.presentation.exceptions

import com.veltelio.uniwell.core.common.domain.exceptions.ImportantException

class MainVideoNotExistException(message: String?, cause: Throwable?) : ImportantException(message, cause)
